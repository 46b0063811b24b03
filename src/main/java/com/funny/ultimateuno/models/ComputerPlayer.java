/*
 * Picks the computer's card and wild color by mode. chooseCard keeps the first fitting card of the
 * highest rank, so NORMAL, where every rank is 0, plays the first fitting card in hand order.
 * chooseColor gives RED for a hand with no colored card.
 */
package com.funny.ultimateuno.models;

import java.util.ArrayList;
import java.util.List;

/** MEDIUM keeps its wilds for last; HARD also plays skips, reverses and draws first against two cards or fewer. */
public class ComputerPlayer {

	public enum ComputerPlayerMode {
		NORMAL, MEDIUM, HARD
	}

	public final List<Card> hand = new ArrayList<Card>();
	private final ComputerPlayerMode mode;

	public ComputerPlayer(ComputerPlayerMode mode) {
		this.mode = mode;
	}

	public Card chooseCard(Card top, int colorInForce, int playerCardCount) {
		Card chosen = null;
		for (Card card : hand) {
			if (card.fits(top, colorInForce) && (chosen == null || rank(card, playerCardCount) > rank(chosen, playerCardCount))) {
				chosen = card;
			}
		}
		return chosen;
	}

	private int rank(Card card, int playerCardCount) {
		// For example, against two cards, HARD ranks a +2 at 2, a red 5 at 1 and a wild at 0;
		// MEDIUM ranks the +2 and the red 5 both at 1, so the earlier one wins.
		return mode == ComputerPlayerMode.NORMAL ? 0 : mode == ComputerPlayerMode.HARD && playerCardCount <= 2 && card.missesTurn() ? 2 : card.isWild() ? 0 : 1;
	}

	public int chooseColor() {
		int[] counts = new int[Card.WILD_COLOR];
		int best = Card.RED;
		for (Card card : hand) {
			if (!card.isWild()) {
				if (mode == ComputerPlayerMode.NORMAL) {
					return card.color;
				}
				// The comparison is strict, so on a tie the color that reached that count first
				// stays.
				if (++counts[card.color] > counts[best]) {
					best = card.color;
				}
			}
		}
		return best;
	}
}
