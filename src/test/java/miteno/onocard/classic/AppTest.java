/*
 * Robolectric tests drive the screens by clicks and touches. click presses a view of the activity
 * or of the latest dialog and builds the screen any started intent leads to, round enters one
 * round's points, and load opens the saved-games list and taps its first entry. The tests cover
 * the menu, a game played to its end per difficulty, and a scoreboard played, saved, loaded and
 * deleted.
 */
package miteno.onocard.classic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import miteno.onocard.classic.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Pass null for screen only where no activity starts, since a started intent is checked
	 * against screen's name; getNextStartedActivity takes the intent off the queue, so each start
	 * is seen once.
	 */
	static <T extends Activity> T click(Activity activity, int viewId, Class<T> screen) {
		View view = activity.findViewById(viewId);
		(view != null ? view : ShadowDialog.getLatestDialog().findViewById(viewId)).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		assertEquals(screen.getName(), activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String round(Activity scoreboard, String points) {
		((TextView) scoreboard.findViewById(R.id.scoreboardPoints)).setText(points);
		click(scoreboard, R.id.scoreboardNextRoundButton, null);
		return ((TextView) scoreboard.findViewById(R.id.scoreboardText)).getText().toString();
	}

	static ListView list;

	/**
	 * Idles the main looper every 10 ms until the list has an entry; the list is kept for a later
	 * layout call.
	 */
	static String load() throws InterruptedException {
		list = Robolectric.setupActivity(LoadScoreboardActivity.class).findViewById(R.id.loadGameListView);
		while (list.getCount() == 0) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		list.performItemClick(null, 0, 0);
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.loadGameName)).getText().toString();
	}

	@Test
	public void menuButtonsLeadToTheirScreensAndBackAsksFirst() {
		Activity menu = Robolectric.setupActivity(MainMenuActivity.class);
		click(menu, R.id.mainMenuGameButton, PreGameActivity.class);
		click(menu, R.id.mainMenuScoreboardButton, null);
		// The scoreboard button opens a dialog: its negative button starts a new scoreboard, and
		// the positive one opens the saved list.
		click(menu, R.id.alertDialogNegativeButton, PreScoreboardActivity.class);
		click(menu, R.id.mainMenuScoreboardButton, null);
		click(menu, R.id.alertDialogPositiveButton, LoadScoreboardActivity.class);
		TextView help = click(menu, R.id.mainMenuOptionsButton, HelpActivity.class).findViewById(R.id.helpText);
		assertEquals(Utils.CUSTOM_FONT, shadowOf(help.getTypeface()).getFontDescription().getFamilyName());
		// Back asks first: the negative button keeps the menu, and the positive one finishes it.
		menu.onBackPressed();
		click(menu, R.id.alertDialogNegativeButton, null);
		assertEquals(false, menu.isFinishing());
		menu.onBackPressed();
		click(menu, R.id.alertDialogPositiveButton, null);
		assertEquals(true, menu.isFinishing());
	}

	@Test
	public void eachDifficultysGamePlayedToItsEndIsCountedUnderIt() {
		int[] buttons = { R.id.preGameNormalButton, R.id.preGameMediumButton, R.id.preGameHardButton };
		String[] counts = { Utils.NORMAL_GAMES_COUNT, Utils.MEDIUM_GAMES_COUNT, Utils.HARD_GAMES_COUNT };
		for (int mode = 0; mode < 3; mode++) {
			Activity game = click(Robolectric.setupActivity(PreGameActivity.class), buttons[mode], GameActivity.class);
			View view = ((ViewGroup) game.findViewById(R.id.surface)).getChildAt(0);
			// Action 0 is ACTION_DOWN. Taps sweep 50 x positions at 0.9 height (row 0, the hand)
			// for 50 taps, then at 0.5 height (row 2, the piles): i = 165 gives x = 0.3 width,
			// column 2.4, on row 2, which is the draw pile. The loop ends once the mode's count
			// key exists.
			for (int i = 0; i < 100000 && !Utils.sharedPrefs.contains(counts[mode]); i++) {
				view.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, i % 50 / 50f * view.getWidth(), (i % 100 < 50 ? 0.9f : 0.5f) * view.getHeight(), 0));
			}
			assertEquals(1, Utils.sharedPrefs.getInt(counts[mode], 0));
			game.onBackPressed();
			click(game, R.id.alertDialogPositiveButton, null);
			assertEquals(true, game.isFinishing());
		}
	}

	@Test
	public void roundsPutPlayersOutAndTheSavedScoreboardIsListedLoadedAndDeleted() throws Exception {
		Activity preScoreboard = Robolectric.setupActivity(PreScoreboardActivity.class);
		((TextView) preScoreboard.findViewById(R.id.preScoreboardPoints)).setText("100");
		click(preScoreboard, R.id.preScoreboardStartButton, null);
		assertEquals("Enter two names or more and the points", getTextOfLatestToast());
		((TextView) preScoreboard.findViewById(R.id.preScoreboardNames)).setText("Ann\nBob, Cid");
		Activity scoreboard = click(preScoreboard, R.id.preScoreboardStartButton, ScoreboardActivity.class);
		// With a target of 100 this gives totals of 50, 20 and 10. The next round is rejected as
		// four numbers for three players, and 60 10 5 puts Ann out at 110.
		round(scoreboard, "50 20 10");
		round(scoreboard, "1 2 3 4");
		assertEquals("Enter one number for each player in play", getTextOfLatestToast());
		round(scoreboard, "60 10 5");
		click(scoreboard, R.id.scoreboardSaveButton, null);

		File saved = scoreboard.getFilesDir().listFiles()[0];
		// The list shows the file's day_month_year_time name as day.month.year. - time.
		assertEquals(saved.getName().replaceAll("(..)_(..)_(....)_(..:..:..)\\.bin", "$1.$2.$3. - $4"), load());
		Activity loaded = click(scoreboard, R.id.alertDialogNegativeButton, ScoreboardActivity.class);
		// Ann is out and takes no number: Bob reaches 125 and goes out, Cid has 20 and wins, so
		// the later 99 is not taken.
		round(loaded, "95 5");
		assertEquals("Ann: 110 - out\nBob: 125 - out\nCid: 20 - deals\nRound 4\nWinner: Cid", round(loaded, "99"));
		load();
		// The dialog's positive button deletes the save; click reaches it through its dialog
		// fallback.
		click(scoreboard, R.id.alertDialogPositiveButton, null);
		list.layout(0, 0, 9, 9);
		assertEquals("No saved games", load());
		assertEquals("Save a scoreboard first", getTextOfLatestToast());
		// An empty file, which holds no saved scoreboard, is listed by name but fails to load.
		new File(saved.getParent(), "x").createNewFile();
		assertEquals("x", load());
		click(scoreboard, R.id.alertDialogNegativeButton, null);
		assertEquals("This file can't be loaded", getTextOfLatestToast());
	}
}
