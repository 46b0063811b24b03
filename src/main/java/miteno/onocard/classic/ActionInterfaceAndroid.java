package miteno.onocard.classic;

import android.app.Activity;

import com.funny.ultimateuno.framework.ActionInterface;
import com.funny.ultimateuno.models.ComputerPlayer;

import miteno.onocard.classic.utils.Utils;

/**
 * Android side of the game's callbacks. Only closeGame does any work; the other methods return
 * without acting, and startGame always reports false.
 */
public class ActionInterfaceAndroid implements ActionInterface {

	private Activity activity;

	public ActionInterfaceAndroid(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void showToast(CharSequence toastMessage) {

	}

	@Override
	public void showAlertBox(String alertBoxTitle, String alertBoxMessage, String alertBoxButtonText) {

	}

	@Override
	public boolean startGame() {
		return false;
	}

	@Override
	public void showAlertDialog() {

	}

	@Override
	public void closeGame(boolean isWon, ComputerPlayer.ComputerPlayerMode gameType) {
		String GAME_COUNT_STRING = "";
		String GAME_WON_STRING = "";
		if (gameType == ComputerPlayer.ComputerPlayerMode.NORMAL) {
			GAME_COUNT_STRING = Utils.NORMAL_GAMES_COUNT;
			GAME_WON_STRING = Utils.NORMAL_GAMES_WON;
		} else if (gameType == ComputerPlayer.ComputerPlayerMode.MEDIUM) {
			GAME_COUNT_STRING = Utils.MEDIUM_GAMES_COUNT;
			GAME_WON_STRING = Utils.MEDIUM_GAMES_WON;
		} else if (gameType == ComputerPlayer.ComputerPlayerMode.HARD) {
			GAME_COUNT_STRING = Utils.HARD_GAMES_COUNT;
			GAME_WON_STRING = Utils.HARD_GAMES_WON;
		}

		// Prefs are set up from the held activity if no screen has done it yet, so the stats can
		// be saved from any entry point.
		if (Utils.sharedPrefs == null) {
			Utils.init(activity);
		}
		// A missing key reads as 0. After 3 games with 2 wins, a loss stores 4 and 2.
		int currentGameCount = Utils.sharedPrefs.getInt(GAME_COUNT_STRING, 0);
		int currentWinCount = Utils.sharedPrefs.getInt(GAME_WON_STRING, 0);

		currentGameCount++;
		if (isWon) {
			currentWinCount++;
		}

		Utils.sharedPrefs.edit().putInt(GAME_COUNT_STRING, currentGameCount).commit();
		Utils.sharedPrefs.edit().putInt(GAME_WON_STRING, currentWinCount).commit();
	}

}
