/*
 * Keeps a multi-round scoreboard in a SaveFile. onCreate fills it from intent extras, either as a
 * fresh game (start mode 1) or from saved values, and starts both timers. nextRound adds one
 * number per player still in, puts out those who reach the target and moves the dealer, and
 * showScore rewrites the text after each change. save writes the SaveFile, with the elapsed times,
 * to a private file.
 */
package miteno.onocard.classic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import miteno.onocard.classic.custom.FileSaveLoad;
import miteno.onocard.classic.scoreboard.SaveFile;
import miteno.onocard.classic.utils.Utils;

public class ScoreboardActivity extends Activity {

	private SaveFile score = new SaveFile();
	private Chronometer gameTime, roundTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scoreboard);
		gameTime = findViewById(R.id.scoreboardGameTime);
		roundTime = findViewById(R.id.scoreboardRoundTime);

		Intent intent = getIntent();
		int players = score.numberOfPlayers = intent.getIntExtra("NUMBER OF PLAYERS", 0);
		score.numberOfActivePlayers = intent.getIntExtra("NUMBER OF ACTIVE PLAYERS", players);
		score.playingUpToValue = intent.getIntExtra("PLAYING UP TO", 0);
		score.playerNames = intent.getStringArrayListExtra("PLAYER NAMES");
		score.listOfPlayers = intent.getIntArrayExtra("LIST OF PLAYERS");
		score.listOfRounds = (ArrayList<int[]>) intent.getSerializableExtra("LIST OF ROUNDS");
		score.indexDealingCards = intent.getIntExtra("INDEX DEALING CARDS", 0);
		score.dealingCardIndexes = intent.getIntArrayExtra("DEALING_CARD_INDEXES");
		// Setting the base that far back makes the chronometer resume from the saved elapsed time.
		gameTime.setBase(SystemClock.elapsedRealtime() - intent.getLongExtra("GAME ELAPSED TIME", 0));
		roundTime.setBase(SystemClock.elapsedRealtime() - intent.getLongExtra("ROUND ELAPSED TIME", 0));
		score.roundNumber = intent.getIntExtra("ROUND NUMBER", 1);
		score.outPlayers = intent.getBooleanArrayExtra("OUT PLAYERS");
		// Start mode 1 replaces the arrays from the intent with zero totals, no rounds, dealers in
		// name order and nobody out.
		if (intent.getIntExtra("START MODE", 1) == 1) {
			score.listOfPlayers = new int[players];
			score.listOfRounds = new ArrayList<int[]>();
			score.dealingCardIndexes = new int[players];
			for (int i = 0; i < players; i++) {
				score.dealingCardIndexes[i] = i;
			}
			score.outPlayers = new boolean[players];
		}
		gameTime.start();
		roundTime.start();
		showScore();
	}

	public void nextRound(View button) {
		if (score.numberOfActivePlayers < 2) {
			return;
		}
		TextView pointsEditText = findViewById(R.id.scoreboardPoints);
		String[] points = pointsEditText.getText().toString().trim().split("[\\s,]+");
		int[] round = new int[score.numberOfPlayers];
		try {
			// Out players get 0 without using a number, so the numbers go to active players in
			// order. Too few numbers throw out of bounds and too many fail the length check;
			// either is caught, shows the toast and leaves the score unchanged.
			for (int i = 0, p = 0; i < round.length; i++) {
				round[i] = score.outPlayers[i] ? 0 : Integer.parseInt(points[p++]);
			}
			if (points.length != score.numberOfActivePlayers) {
				throw new NumberFormatException();
			}
		} catch (RuntimeException e) {
			Utils.showToast(getApplicationContext(), R.string.scoreboard_wrong_points);
			return;
		}
		for (int i = 0; i < round.length; i++) {
			score.listOfPlayers[i] += round[i];
			// Reaching playingUpToValue puts a player out, once: with a target of 100, totals of
			// 50 and then 60 make 110, which is out.
			if (!score.outPlayers[i] && score.listOfPlayers[i] >= score.playingUpToValue) {
				score.outPlayers[i] = true;
				score.numberOfActivePlayers--;
			}
		}
		score.listOfRounds.add(round);
		// Steps at least once to the next dealer not out, and the active check stops the loop when
		// nobody is in. With Ann and Bob out, starting from Cid it passes both and returns to Cid.
		do {
			score.indexDealingCards = (score.indexDealingCards + 1) % round.length;
		} while (score.numberOfActivePlayers > 0 && score.outPlayers[score.dealingCardIndexes[score.indexDealingCards]]);
		score.roundNumber++;
		roundTime.setBase(SystemClock.elapsedRealtime());
		pointsEditText.setText("");
		showScore();
	}

	private void showScore() {
		String text = "", winner = null;
		for (int i = 0; i < score.numberOfPlayers; i++) {
			boolean out = score.outPlayers[i];
			text += score.playerNames.get(i) + ": " + score.listOfPlayers[i] + (i == score.dealingCardIndexes[score.indexDealingCards] ? " - deals" : "") + (out ? " - out\n" : "\n");
			// Ends as the last player not out, which is the winner when exactly one is left.
			winner = out ? winner : score.playerNames.get(i);
		}
		((TextView) findViewById(R.id.scoreboardText)).setText(text + "Round " + score.roundNumber + (score.numberOfActivePlayers == 1 ? "\nWinner: " + winner : ""));
	}

	public void save(View button) {
		score.gameElapsedTime = SystemClock.elapsedRealtime() - gameTime.getBase();
		score.roundElapsedTime = SystemClock.elapsedRealtime() - roundTime.getBase();
		try {
			// The name comes from the current time to the second, so two saves in one second share
			// one file; errors are only printed.
			FileSaveLoad.save(score, new SimpleDateFormat("dd_MM_yyyy_HH:mm:ss").format(new Date()) + ".bin", this);
			Utils.showToast(getApplicationContext(), R.string.scoreboard_saved);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
