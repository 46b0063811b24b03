/*
 * Runs a two-player UNO game against a ComputerPlayer on libGDX. create deals and maps taps to
 * table cells, touch decides what a tap means, playerMove plays the player's turn and then the
 * computer's, and render draws the table each frame. deal resets all shared state.
 * setActionInterface must be called before a hand can empty, since checkEnd reports the end
 * through it.
 */
package com.funny.ultimateuno;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.funny.ultimateuno.framework.ActionInterface;
import com.funny.ultimateuno.models.Card;
import com.funny.ultimateuno.models.ComputerPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** On a table of 8 by 5 cards: the player's hand on row 0, the piles on row 2, the computer's hand on row 4. */
public class UltimateUNO extends ApplicationAdapter {

	private static final Color[] COLORS = { Color.RED, Color.YELLOW, Color.LIME, Color.SKY, Color.LIGHT_GRAY };
	private final ComputerPlayer.ComputerPlayerMode mode;
	private final boolean musicOn;
	private ActionInterface actionInterface;
	final List<Card> drawPile = new ArrayList<Card>(), discardPile = new ArrayList<Card>(), playerHand = new ArrayList<Card>();
	ComputerPlayer computer;
	/**
	 * The color the next card must match: the top card's color, or the one chosen for a wild.
	 */
	int colorInForce;
	/**
	 * A fitting wild the player tapped; while it is set, only a tap on row 2 counts, and that tap
	 * picks the wild's color.
	 */
	private Card wildToPlay;
	private boolean over;
	private Music music;
	private ShapeRenderer shapes;
	private SpriteBatch batch;
	private BitmapFont font;

	public UltimateUNO(ComputerPlayer.ComputerPlayerMode mode, boolean musicOn) {
		this.mode = mode;
		this.musicOn = musicOn;
	}

	public void setActionInterface(ActionInterface actionInterface) {
		this.actionInterface = actionInterface;
	}

	@Override
	public void create() {
		deal();
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				// Maps pixels to table cells; y counts from the top, so with a height of 500, y =
				// 450 gives 5 - 4.5 = 0.5, which is row 0.
				touch(x * 8f / Gdx.graphics.getWidth(), (int) (5 - y * 5f / Gdx.graphics.getHeight()));
				return true;
			}
		});
		if (musicOn) {
			music = Gdx.audio.newMusic(Gdx.files.internal("music.wav"));
			music.setLooping(true);
			music.play();
		}
	}

	void deal() {
		drawPile.clear();
		discardPile.clear();
		playerHand.clear();
		for (int color = Card.RED; color < Card.WILD_COLOR; color++) {
			for (int i = 0; i < 25; i++) {
				// Values run up to 12, DRAW_TWO, so with both wilds each color adds 27 cards, 108
				// in all.
				drawPile.add(new Card(color, (i + 1) / 2)); // 0 once, the others twice
			}
			drawPile.add(new Card(Card.WILD_COLOR, Card.WILD));
			drawPile.add(new Card(Card.WILD_COLOR, Card.WILD_DRAW_FOUR));
		}
		Collections.shuffle(drawPile);
		computer = new ComputerPlayer(mode);
		drawTo(playerHand, 7);
		drawTo(computer.hand, 7);
		// Rotating by one brings the last card to the front, so this stops at the last non-wild in
		// the pile.
		while (drawPile.get(0).isWild()) {
			Collections.rotate(drawPile, 1);
		}
		discardPile.add(drawPile.remove(0));
		colorInForce = top().color;
		over = false;
	}

	Card top() {
		return discardPile.get(discardPile.size() - 1);
	}

	void drawTo(List<Card> hand, int count) {
		for (int i = 0; i < count; i++) {
			// Refills from the discard pile but keeps its top card; belowTop is a view, so
			// clearing it after addAll removes those cards from discardPile. With both piles
			// spent, fewer than count cards arrive.
			if (drawPile.isEmpty() && discardPile.size() > 1) {
				List<Card> belowTop = discardPile.subList(0, discardPile.size() - 1);
				drawPile.addAll(belowTop);
				belowTop.clear();
				Collections.shuffle(drawPile);
			}
			if (!drawPile.isEmpty()) {
				hand.add(drawPile.remove(0));
			}
		}
	}

	boolean play(List<Card> hand, Card card, int color, List<Card> other) {
		// Card keeps Object's equals, so this removes this exact card and not a twin.
		hand.remove(card);
		discardPile.add(card);
		colorInForce = card.isWild() ? color : card.color;
		drawTo(other, card.value == Card.DRAW_TWO ? 2 : card.value == Card.WILD_DRAW_FOUR ? 4 : 0);
		return card.missesTurn();
	}

	void playerMove(Card card, int color) {
		if (card == null) {
			drawTo(playerHand, 1);
		} else if (play(playerHand, card, color, computer.hand) && !checkEnd()) {
			// A turn-skipping card keeps the turn with the player unless the game just ended;
			// drawing a card always passes the turn.
			return;
		}
		while (!checkEnd() && computerMove()) {
		}
		checkEnd();
	}

	private boolean computerMove() {
		Card card = computer.chooseCard(top(), colorInForce, playerHand.size());
		if (card == null) {
			drawTo(computer.hand, 1);
			return false;
		}
		return play(computer.hand, card, computer.chooseColor(), playerHand);
	}

	private boolean checkEnd() {
		if (!over && (playerHand.isEmpty() || computer.hand.isEmpty())) {
			over = true;
			actionInterface.closeGame(playerHand.isEmpty(), mode);
		}
		return over;
	}

	void touch(float column, int row) {
		// column / step finds the card under the tap: with 10 cards step is 0.8, so column 4.1
		// gives index 5. Only row 0 selects from the hand.
		int index = (int) (column / step(playerHand));
		Card card = row == 0 && index < playerHand.size() ? playerHand.get(index) : null;
		// A finished game takes any tap, and a pending wild ignores taps on the hand and the draw
		// pile.
		if (over) {
			deal();
		} else if (wildToPlay != null) {
			if (row == 2) {
				// Each color fills two columns, as render draws them, so columns 0–1 give red, 2–3
				// yellow, 4–5 green and 6–7 blue.
				playerMove(wildToPlay, (int) column / 2);
				wildToPlay = null;
			}
		} else if (card != null && card.fits(top(), colorInForce)) {
			if (card.isWild()) {
				wildToPlay = card;
			} else {
				playerMove(card, card.color);
			}
		} else if (row == 2 && (int) column == 2) {
			playerMove(null, 0);
		}
	}

	private static float step(List<Card> hand) {
		// One card's width is 1 column up to 8 cards, then 8 / size so larger hands overlap;
		// max(1, …) keeps an empty hand from dividing by zero.
		return Math.min(1, 8f / Math.max(1, hand.size()));
	}

	@Override
	public void render() {
		if (batch == null) {
			shapes = new ShapeRenderer();
			batch = new SpriteBatch();
			font = new BitmapFont();
			// Shapes use 8 by 5 table units while the batch keeps pixels, so text positions are
			// scaled by cardWidth and cardHeight.
			shapes.getProjectionMatrix().setToOrtho2D(0, 0, 8, 5);
			shapes.updateMatrices();
		}
		Gdx.gl.glClearColor(0, 0.3f, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		for (int i = 0; i < playerHand.size(); i++) {
			drawCard(COLORS[playerHand.get(i).color], i * step(playerHand), 0, 1);
		}
		for (int i = 0; i < computer.hand.size(); i++) {
			drawCard(Color.DARK_GRAY, i * step(computer.hand), 4, 1);
		}
		drawCard(Color.DARK_GRAY, 2, 2, 1);
		drawCard(COLORS[top().color], 4, 2, 1);
		drawCard(COLORS[colorInForce], 5, 2, 0.5f);
		for (int color = 0; wildToPlay != null && color < Card.WILD_COLOR; color++) {
			drawCard(COLORS[color], color * 2, 2, 2);
		}
		shapes.end();
		float cardWidth = Gdx.graphics.getWidth() / 8f, cardHeight = Gdx.graphics.getHeight() / 5f;
		batch.begin();
		font.setColor(Color.BLACK);
		for (int i = 0; i < playerHand.size(); i++) {
			font.draw(batch, playerHand.get(i).toString(), i * step(playerHand) * cardWidth + 6, cardHeight - 6);
		}
		font.draw(batch, wildToPlay == null ? top().toString() : "", 4 * cardWidth + 6, 3 * cardHeight - 6);
		font.setColor(Color.WHITE);
		font.draw(batch, !over ? "" : playerHand.isEmpty() ? "You won!" : "The computer won!", 6, 3.5f * cardHeight);
		batch.end();
	}

	private void drawCard(Color color, float column, int row, float columns) {
		shapes.setColor(color);
		shapes.rect(column + 0.03f, row + 0.03f, columns - 0.06f, 0.94f);
	}

	public void exit() {
		if (music != null) {
			music.stop();
		}
	}

	@Override
	public void dispose() {
		if (music != null) {
			music.dispose();
		}
		if (batch != null) {
			shapes.dispose();
			batch.dispose();
			font.dispose();
		}
	}
}
