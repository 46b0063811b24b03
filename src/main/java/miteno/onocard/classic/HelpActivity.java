/*
 * Shows the static help layout and applies the app's custom fonts to its content view each time it
 * resumes.
 */
package miteno.onocard.classic;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import miteno.onocard.classic.utils.Utils;

public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("robin", "HelpActivity - onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_main);
	}

	@Override
	protected void onResume() {
		Utils.overrideFonts(getApplicationContext(), findViewById(android.R.id.content));
		super.onResume();
	}
}
