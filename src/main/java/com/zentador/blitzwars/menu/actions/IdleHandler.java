/*
 * Ignores every arrow press and release, so a menu driven by it reacts to no selection;
 * construction only records the game context and its battle scene.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;
import com.zentador.blitzwars.scenes.BattleScene;

/**
 * Do nothing
 * 
 */
public class IdleHandler extends ArrowController {
	private final GameContext game;

	private BattleScene state;

	public IdleHandler(final GameContext game) {
		super();
		this.game = game;
		this.state = game.getBattleScene();
	}

	@Override
	public void onArrowPressed(final int cursorPos) {

	}

	@Override
	public void onArrowReleased(final int cursorPos) {

	}
}
