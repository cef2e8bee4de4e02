/*
 * Pressing position 0 switches the game state machine to state 0, while every other press and
 * every release leaves the state as it is.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;

public class MenuBackHandler extends ArrowController {
	private GameContext game;

	public MenuBackHandler(final GameContext game) {
		super();
		this.game = game;
	}

	@Override
	public void onArrowPressed(final int cursorPos) {

		switch (cursorPos) {
			case 0:
				game.getGameState().changeState((byte) 0);
				break;
			default:
				break;
		}

	}

	@Override
	public void onArrowReleased(final int cursorPos) {
	}

}
