/*
 * Callbacks from the game to its host; UltimateUNO only calls closeGame, once per finished game,
 * with whether the player won and the mode.
 */
package com.funny.ultimateuno.framework;

import com.funny.ultimateuno.models.ComputerPlayer;

public interface ActionInterface {

	void showToast(CharSequence toastMessage);

	void showAlertBox(String alertBoxTitle, String alertBoxMessage, String alertBoxButtonText);

	boolean startGame();

	void showAlertDialog();

	void closeGame(boolean isWon, ComputerPlayer.ComputerPlayerMode gameType);
}
