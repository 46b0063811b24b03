/*
 * Adapts the game framework's callback interface to an Android activity. Four of the callbacks are
 * empty or return false. closeGame updates per-difficulty totals of played and won games in the
 * shared preferences held by Utils.
 */
package miteno.onocard.classic;

import android.app.Activity;

import com.funny.ultimateuno.framework.ActionInterface;
import com.funny.ultimateuno.models.ComputerPlayer;

import miteno.onocard.classic.utils.Utils;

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
		String gameCountKey = "";
		String gameWonKey = "";
		// Each difficulty maps to its own pair of preference keys, so statistics are kept
		// separately for NORMAL, MEDIUM and HARD.
		if (gameType == ComputerPlayer.ComputerPlayerMode.NORMAL) {
			gameCountKey = Utils.NORMAL_GAMES_COUNT;
			gameWonKey = Utils.NORMAL_GAMES_WON;
		} else if (gameType == ComputerPlayer.ComputerPlayerMode.MEDIUM) {
			gameCountKey = Utils.MEDIUM_GAMES_COUNT;
			gameWonKey = Utils.MEDIUM_GAMES_WON;
		} else if (gameType == ComputerPlayer.ComputerPlayerMode.HARD) {
			gameCountKey = Utils.HARD_GAMES_COUNT;
			gameWonKey = Utils.HARD_GAMES_WON;
		}

		// Utils.sharedPrefs is set up lazily from the activity before the first read.
		if (Utils.sharedPrefs == null) {
			Utils.init(activity);
		}
		int currentGameCount = Utils.sharedPrefs.getInt(gameCountKey, 0);
		int currentWinCount = Utils.sharedPrefs.getInt(gameWonKey, 0);

		// The played count always goes up and the win count only on a win; for example, 4 played
		// and 2 won after a win become 5 and 3.
		currentGameCount++;
		if (isWon) {
			currentWinCount++;
		}

		// These are two separate edits, each written at once by commit().
		Utils.sharedPrefs.edit().putInt(gameCountKey, currentGameCount).commit();
		Utils.sharedPrefs.edit().putInt(gameWonKey, currentWinCount).commit();
	}

}
