/*
 * A scoreboard's state, written whole with Java serialization; ScoreboardActivity sets the public
 * fields directly, and the getters only read them. With no serialVersionUID, changing the fields
 * can make earlier saves unreadable.
 */
package miteno.onocard.classic.scoreboard;

import java.io.Serializable;
import java.util.ArrayList;

public class SaveFile implements Serializable {

	public int numberOfPlayers, numberOfActivePlayers, playingUpToValue, indexDealingCards, roundNumber;
	public ArrayList<String> playerNames;
	/**
	 * listOfPlayers holds each player's total by name index; dealingCardIndexes gives the dealer
	 * order, and indexDealingCards a position in it.
	 */
	public int[] listOfPlayers, dealingCardIndexes;
	/**
	 * One entry per round with each player's points, 0 for those already out.
	 */
	public ArrayList<int[]> listOfRounds;
	public long gameElapsedTime, roundElapsedTime;
	public boolean[] outPlayers;

	public int getNumberOfPlayers() {
		return numberOfPlayers;
	}

	public int getNumberOfActivePlayers() {
		return numberOfActivePlayers;
	}

	public int getPlayingUpToValue() {
		return playingUpToValue;
	}

	public ArrayList<String> getPlayerNames() {
		return playerNames;
	}

	public int[] getListOfPlayers() {
		return listOfPlayers;
	}

	public ArrayList<int[]> getListOfRounds() {
		return listOfRounds;
	}

	public int getIndexDealingCards() {
		return indexDealingCards;
	}

	public int[] getDealingCardIndexes() {
		return dealingCardIndexes;
	}

	public long getGameElapsedTime() {
		return gameElapsedTime;
	}

	public long getRoundElapsedTime() {
		return roundElapsedTime;
	}

	public int getRoundNumber() {
		return roundNumber;
	}

	public boolean[] getOutPlayers() {
		return outPlayers;
	}
}
