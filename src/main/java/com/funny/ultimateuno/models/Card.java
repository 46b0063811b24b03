/*
 * A card is a color, 0 to 4, and a value: 0–9 are numbers and 10–14 are actions, and both wilds
 * are colored WILD_COLOR.
 */
package com.funny.ultimateuno.models;

public class Card {

	public static final int RED = 0, YELLOW = 1, GREEN = 2, BLUE = 3, WILD_COLOR = 4;
	public static final int SKIP = 10, REVERSE = 11, DRAW_TWO = 12, WILD = 13, WILD_DRAW_FOUR = 14;
	private static final String[] ACTION_NAMES = { "Skip", "Reverse", "+2", "Wild", "Wild +4" };
	public final int color, value;

	public Card(int color, int value) {
		this.color = color;
		this.value = value;
	}

	public boolean isWild() {
		return value >= WILD;
	}

	/** With two players, reverse skips too. */
	public boolean missesTurn() {
		// Skip, Reverse, +2 and Wild +4 all skip the opponent; only plain Wild does not.
		return value >= SKIP && value != WILD;
	}

	public boolean fits(Card top, int colorInForce) {
		return isWild() || color == colorInForce || value == top.value;
	}

	@Override
	public String toString() {
		return value < SKIP ? String.valueOf(value) : ACTION_NAMES[value - SKIP];
	}
}
