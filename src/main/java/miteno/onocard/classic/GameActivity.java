/*
 * Hosts the libGDX card game in a full-screen activity, beside a banner ad from the layout.
 * onCreate reads the difficulty from an intent extra, builds the game for it, and attaches an
 * ActionInterfaceAndroid so finished games update the stored statistics. It also loads an
 * interstitial ad, which is shown when the activity is destroyed. Back opens a confirmation
 * dialog, and "yes" exits and disposes the game before finishing.
 */
package miteno.onocard.classic;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.funny.ultimateuno.UltimateUNO;
import com.funny.ultimateuno.models.ComputerPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import miteno.onocard.classic.custom.MyAlertDialog;
import miteno.onocard.classic.utils.Utils;

public class GameActivity extends AndroidApplication {

	/**
	 * Values of the COMPUTER_PLAYER_MODE intent extra; onCreate maps each to a
	 * ComputerPlayer.ComputerPlayerMode.
	 */
	public static final int NORMAL_MODE = 0;
	public static final int MEDIUM_MODE = 1;
	public static final int HARD_MODE = 2;
	public static final String COMPUTER_PLAYER_MODE = "player mode";
	private ActionInterfaceAndroid actionInterface;
	private UltimateUNO game;
	/**
	 * Held in a field so onPause can cancel the dialog if it is still showing.
	 */
	private MyAlertDialog exitAlertDialog;
	private InterstitialAd mInterstitialAd;
	private AdView mAdView;
	private LinearLayout adViewRoot;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i("robin", "GameActivity - onCreate");

		super.onCreate(savedInstanceState);
		// Keep screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// requestWindowFeature must come before setContentView below, or Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Bundle.getInt returns 0 for a missing key, so a launch without this key picks
		// NORMAL_MODE.
		int computerPlayerMode = getIntent().getExtras().getInt(COMPUTER_PLAYER_MODE);
		if (computerPlayerMode == NORMAL_MODE) {
			game = new UltimateUNO(ComputerPlayer.ComputerPlayerMode.NORMAL, Utils.isMusicOn(this));
		} else if (computerPlayerMode == MEDIUM_MODE) {
			game = new UltimateUNO(ComputerPlayer.ComputerPlayerMode.MEDIUM, Utils.isMusicOn(this));
		} else if (computerPlayerMode == HARD_MODE) {
			game = new UltimateUNO(ComputerPlayer.ComputerPlayerMode.HARD, Utils.isMusicOn(this));
		}
		actionInterface = new ActionInterfaceAndroid(this);
		game.setActionInterface(actionInterface);
		// initializeForView creates the libGDX rendering view without taking over the content
		// view, so it is placed inside the surface of R.layout.main next to the ad view.
		View gameView = initializeForView(game, false);
		setContentView(R.layout.main);
		RelativeLayout surface = findViewById(R.id.surface);
		surface.addView(gameView);
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();
		mAdView.loadAd(adRequest);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("").build());
	}

	/**
	 * If the ad has not finished loading, this starts a new load instead of showing, so a later
	 * call can show it.
	 */
	public void showInterstitialAd() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			Log.d("myTag", "show ad");
		} else {
			Log.d("myTag", "The interstitial wasn't loaded yet.");
			mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("").build());
		}
	}

	@Override
	protected void onDestroy() {
		Log.i("robin", "GameActivity - onDestroy");

		// Every teardown, including the one after the back confirmation, tries to show the
		// interstitial first.
		showInterstitialAd();
		Log.d("DEBUG", "show interstitial");
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		Log.i("robin", "GameActivity - onPause");
		super.onPause();
		// Cancels the exit dialog when the activity leaves the foreground, so it does not stay
		// open over a paused screen.
		if (exitAlertDialog != null && exitAlertDialog.isShowing()) {
			exitAlertDialog.cancel();
		}
	}

	@Override
	protected void onStart() {
		Log.i("robin", "GameActivity - onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Log.i("robin", "GameActivity - onStop");
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// A new dialog is built on each back press, and the field keeps the latest one for
		// onPause.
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
				// The game is told to exit and release its resources before the activity finishes.
				game.exit();
				game.dispose();
				exitAlertDialog.cancel();

				finish();
			}
		});
		exitAlertDialog.show();
	}

}
