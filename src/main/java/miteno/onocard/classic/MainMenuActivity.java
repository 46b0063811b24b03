/*
 * Main menu that opens other screens through implicit intent actions. The scoreboard button first
 * asks whether to start a new scoreboard or load a saved one. The game button opens the pre-game
 * screen, and the options button opens the help screen. Back asks for confirmation before
 * finishing. Both dialogs are kept in fields so onPause can cancel whichever is showing.
 */
package miteno.onocard.classic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import miteno.onocard.classic.custom.MyAlertDialog;

public class MainMenuActivity extends Activity {

	private ImageButton buttonScoreboard, buttonGame, buttonOptions;
	/**
	 * Both stay null until first opened and are replaced each time they are opened again.
	 */
	private MyAlertDialog exitAlertDialog, startScoreboardAlertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("robin", "MainMenuActivity - onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu_main);

		buttonScoreboard = findViewById(R.id.mainMenuScoreboardButton);
		buttonGame = findViewById(R.id.mainMenuGameButton);
		buttonOptions = findViewById(R.id.mainMenuOptionsButton);

		buttonScoreboard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startScoreboardAlertDialog = new MyAlertDialog(MainMenuActivity.this);
				startScoreboardAlertDialog.setTitleOfAlertDialog(R.string.main_menu_start_scoreboard);
				startScoreboardAlertDialog.setNegativeButton(R.string.main_menu_new, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The chosen screen is started first, and then the dialog is closed while
						// the menu stays in the back stack.
						Intent intent = new Intent("miteno.onocard.classic.PRE_SCOREBOARD");
						startActivity(intent);
						startScoreboardAlertDialog.cancel();
					}
				});
				startScoreboardAlertDialog.setPositiveButton(R.string.main_menu_load, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent("miteno.onocard.classic.LOAD_SCOREBOARD");
						startActivity(intent);
						startScoreboardAlertDialog.cancel();
					}
				});
				startScoreboardAlertDialog.show();
			}
		});

		buttonGame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("miteno.onocard.classic.PRE_GAME");
				startActivity(intent);
			}
		});

		buttonOptions.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The options button leads to the HELP action.
				Intent intent = new Intent("miteno.onocard.classic.HELP");
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onPause() {
		Log.i("robin", "MainMenuActivity - onPause");
		super.onPause();
		if (exitAlertDialog != null && exitAlertDialog.isShowing()) {
			exitAlertDialog.cancel();
		}
		if (startScoreboardAlertDialog != null && startScoreboardAlertDialog.isShowing()) {
			startScoreboardAlertDialog.cancel();
		}
	}

	/**
	 * Overrides Activity.onBackPressed, so back asks for confirmation instead of closing the menu
	 * at once.
	 */
	public void onBackPressed() {
		exitAlertDialog = new MyAlertDialog(this);
		exitAlertDialog.setTitleOfAlertDialog(R.string.alert_dialog_are_you_sure);
		exitAlertDialog.setNegativeButton(R.string.alert_dialog_no, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				exitAlertDialog.cancel();
			}
		});
		exitAlertDialog.setPositiveButton(R.string.alert_dialog_yes, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing closes only this activity.
				exitAlertDialog.cancel();
				finish();
			}
		});
		exitAlertDialog.show();
	}
}
