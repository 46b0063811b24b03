/*
 * Shows the difficulty screen. A button's tag, a String holding a number, goes to the game screen
 * under COMPUTER_PLAYER_MODE, and finish keeps this screen off the back stack.
 */
package miteno.onocard.classic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class PreGameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pre_game);
	}

	public void startGame(View button) {
		Intent intent = new Intent(this, GameActivity.class);
		intent.putExtra(GameActivity.COMPUTER_PLAYER_MODE, Integer.parseInt((String) button.getTag()));
		startActivity(intent);
		finish();
	}
}
