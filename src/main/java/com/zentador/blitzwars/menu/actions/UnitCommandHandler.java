/*
 * Handles the pause menu. Positions 0 and 1 switch to states 3 and 1, 2 opens the market page, 3
 * toggles the exit confirmation on the PauseScreen, and 4 concludes the battle with code 2 through
 * the battle's touch object. Releasing a position shows its description.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.screens.PauseScreen;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;
import com.zentador.blitzwars.scenes.BattleScene;

public class UnitCommandHandler extends ArrowController {
	private final GameContext game;

	private BattleScene state;

	public UnitCommandHandler(final GameContext game) {
		super();
		this.game = game;
		this.state = game.getBattleScene();
	}

	@Override
	public void onArrowPressed(final int cursorPos) {
		switch (cursorPos) {
			case 0:
				game.getGameState().changeState((byte) 3);
				break;
			case 1:
				game.getGameState().changeState((byte) 1);
				break;
			case 2:
				game.getActivity().openMarketPage();
				break;
			case 3:
				((PauseScreen) menu).toggleExitConfirm();
				break;
			case 4:
				game.getBattle().getTouch().concludeBattle((byte) 2);
				break;
			default:
				break;
		}
	}

	@Override
	public void onArrowReleased(final int cursorPos) {
		((PauseScreen) menu).showDescription(cursorPos);
	}
}
