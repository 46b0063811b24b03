/*
 * Checks draw penalties, discard reshuffling and the end callback on a real deal, then each mode's
 * card and color choice on a fixed hand.
 */
package com.funny.ultimateuno;

import static org.junit.Assert.assertEquals;

import com.funny.ultimateuno.models.Card;
import com.funny.ultimateuno.models.ComputerPlayer;
import com.funny.ultimateuno.models.ComputerPlayer.ComputerPlayerMode;

import org.junit.Test;

import java.util.Arrays;

import miteno.onocard.classic.ActionInterfaceAndroid;

public class UltimateUNOTest {

	@Test
	public void drawCardsRefillTheWinnerAndEachModesChoice() {
		UltimateUNO game = new UltimateUNO(ComputerPlayerMode.NORMAL, false);
		final String[] won = { "" };
		game.setActionInterface(new ActionInterfaceAndroid(null) {
			@Override
			public void closeGame(boolean isWon, ComputerPlayerMode gameType) {
				// Appending makes a single call show as exactly "true".
				won[0] += isWon;
			}
		});
		game.deal();
		Card drawFour = new Card(Card.WILD_COLOR, Card.WILD_DRAW_FOUR), drawTwo = new Card(Card.RED, Card.DRAW_TWO), redFive = new Card(Card.RED, 5),
				wild = new Card(Card.WILD_COLOR, Card.WILD), blue = new Card(Card.BLUE, 3);
		game.playerHand.clear();
		game.playerHand.addAll(Arrays.asList(drawFour, drawTwo));
		// Wild +4 gives the computer 11 cards and keeps the turn; the red +2 fits red, brings the
		// computer to 13 and empties the player's hand, so the player wins.
		game.playerMove(drawFour, Card.RED);
		game.playerMove(drawTwo, Card.RED);
		game.drawPile.clear();
		// The two cards under the top refill the empty draw pile, leaving 1 discard.
		game.drawTo(game.playerHand, 2);
		assertEquals(Arrays.asList(13, 2, 1, "true"), Arrays.asList(game.computer.hand.size(), game.playerHand.size(), game.discardPile.size(), won[0]));

		for (ComputerPlayerMode mode : ComputerPlayerMode.values()) {
			ComputerPlayer computer = new ComputerPlayer(mode);
			computer.hand.addAll(Arrays.asList(wild, redFive, drawTwo, blue, blue, blue));
			// A yellow 3 on red with the player at 2 cards: NORMAL takes the first fit, the wild;
			// MEDIUM takes the first non-wild, the red 5; HARD takes the +2.
			assertEquals(new Card[] { wild, redFive, drawTwo }[mode.ordinal()], computer.chooseCard(new Card(Card.YELLOW, 3), Card.RED, 2));
			assertEquals(mode == ComputerPlayerMode.NORMAL ? wild : blue, computer.chooseCard(new Card(Card.GREEN, 3), Card.GREEN, 5));
			assertEquals(mode == ComputerPlayerMode.NORMAL ? Card.RED : Card.BLUE, computer.chooseColor());
		}
	}
}
