package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;
import com.zentador.blitzwars.screens.ReinforcementScreen;
import com.zentador.blitzwars.scenes.BattleScene;

public class ResumeHandler extends ArrowController {
	private final GameContext game;

	private final BattleScene state;

	public ResumeHandler(final GameContext game) {
		super();
		this.game = game;
		this.state = game.getBattleScene();
	}

	/**
	 * Shows the game state's menu again.
	 */
	public void resume() {
		game.getGameState().getMenu().setDragMode(true);
	}

	@Override
	public void onArrowPressed(final int cursorPos) {
		switch (cursorPos) {
			// Exhaustion is checked once state 5 is the current state: when no units remain, the
			// turn ends from there, as when the player chooses finished.
			case 0:
				game.getBattleScene().fadeBackgroundOut();
				game.getGameState().changeState((byte) 5);
				((ReinforcementScreen) game.getGameState().getState((byte) 5)).getRegion()
						.deactivatePending();
				((ReinforcementScreen) game.getGameState().getState((byte) 5))
						.checkExhausted();
				break;
			default:
				break;
		}
	}

	@Override
	public void onArrowReleased(final int cursorPos) {
	}
}
