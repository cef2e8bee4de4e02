/*
 * Accepts every arrow press and release without acting, so a menu driven by it ignores its
 * selections; the constructor only keeps the game context and its battle scene.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;
import com.zentador.blitzwars.scenes.BattleScene;

/**
 * Do nothing
 * 
 */
public class PassiveHandler extends ArrowController {
	private final GameContext game;

	private BattleScene state;

	public PassiveHandler(final GameContext game) {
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
