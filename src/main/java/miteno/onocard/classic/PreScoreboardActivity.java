/*
 * Collects player names and a points target, then starts the scoreboard in start mode 1, which
 * makes it build a fresh game, and closes itself.
 */
package miteno.onocard.classic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import miteno.onocard.classic.utils.Utils;

public class PreScoreboardActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pre_scoreboard);
	}

	public void start(View button) {
		ArrayList<String> playerNames = new ArrayList<String>();
		// Names are split on newlines or commas, trimmed and blanks dropped, so "Ann\nBob, Cid"
		// gives three names.
		for (String name : ((EditText) findViewById(R.id.preScoreboardNames)).getText().toString().split("[\n,]")) {
			if (name.trim().length() > 0) {
				playerNames.add(name.trim());
			}
		}
		String points = ((EditText) findViewById(R.id.preScoreboardPoints)).getText().toString();
		// At least two names and some points are required; otherwise a toast is shown and nothing
		// starts.
		if (playerNames.size() < 2 || points.length() == 0) {
			Utils.showToast(getApplicationContext(), R.string.pre_scoreboard_missing);
			return;
		}
		Intent intent = new Intent("miteno.onocard.classic.SCOREBOARD");
		intent.putExtra("START MODE", 1);
		intent.putExtra("NUMBER OF PLAYERS", playerNames.size());
		intent.putStringArrayListExtra("PLAYER NAMES", playerNames);
		intent.putExtra("PLAYING UP TO", Integer.parseInt(points));
		startActivity(intent);
		finish();
	}
}
