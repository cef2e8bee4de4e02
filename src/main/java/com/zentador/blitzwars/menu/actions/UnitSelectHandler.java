/*
 * Opens score statistics. Positions 0 to 4 load that high score entry and 5 loads the last
 * inserted one into state 11 before switching there, while 6 returns to state 0.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;
import com.zentador.blitzwars.screens.StatisticsScreen;

public class UnitSelectHandler extends ArrowController {
	private final GameContext game;

	public UnitSelectHandler(final GameContext game) {
		super();
		this.game = game;
	}

	@Override
	public void onArrowPressed(final int cursorPos) {
		// Positions 0 to 4 index the score list directly, so pressing 4 needs at least five
		// entries.
		switch (cursorPos) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				((StatisticsScreen) game.getGameState().getState((byte) 11))
						.setStats(game.getHighScores().getScores().get(cursorPos));
				// Stats are set before the switch so state 11 holds the chosen entry when it
				// becomes current.
				game.getGameState().changeState((byte) 11);
				break;
			case 5:
				((StatisticsScreen) game.getGameState().getState((byte) 11))
						.setStats(game.getHighScores().getLastInserted());
				game.getGameState().changeState((byte) 11);
				break;
			case 6:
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
