/*
 * Handles the back control: pressing position 0 switches the game state machine to state 10, while
 * other positions and all releases change nothing.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;

/**
 * Back Controller
 * 
 */
public class BackHandler extends ArrowController {
	private final GameContext game;

	public BackHandler(final GameContext game) {
		super();
		this.game = game;
	}

	@Override
	public void onArrowPressed(final int cursorPos) {
		switch (cursorPos) {
			case 0:
				game.getGameState().changeState((byte) 10);
				break;
			default:
				break;
		}
	}

	@Override
	public void onArrowReleased(final int cursorPos) {
	}

}
