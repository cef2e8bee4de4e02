/*
 * Handles the mini map menu and its touches. Position 0 ends the current team's turn, fades the
 * battle background and enters state 5, while position 1 enters state 7. A touch moves the camera
 * toward a point scaled from the touch position.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;
import com.zentador.blitzwars.scenes.BattleScene;

import org.andengine.input.a.a_2;

/**
 * The handler for the mini map
 * 
 */
public class MiniMapHandler extends ArrowController {
	private final GameContext game;

	private final BattleScene state;

	public MiniMapHandler(final GameContext game) {
		super();
		this.game = game;
		this.state = game.getBattleScene();
	}

	@Override
	public void onArrowPressed(final int cursorPos) {
		switch (cursorPos) {
			case 0:
				game.getBattle().getCurrentTeam().endTurn();
				game.getBattleScene().fadeBackgroundOut();
				game.getGameState().changeState((byte) 5);
				break;
			case 1:
				game.getGameState().changeState((byte) 7);
				break;
			default:
				break;
		}
	}

	@Override
	public void onArrowReleased(final int cursorPos) {
	}

	/**
	 * The sX value is multiplied by getMapScale over the miniMapWidth resource, so with 2000 and
	 * 200, an sX of 50 gives 500; sY uses getMapOffset over miniMapHeight in the same way.
	 */
	public void onMiniMapTouch(final a_2 evt, final float sX, final float sY) {
		// scale the touch position on the mini map to the level size
		game.getCamera().moveTowards(
				game.getLevelConfig().getMapScale() / game.getInteger(R.integer.miniMapWidth) * sX,
				game.getLevelConfig().getMapOffset() / game.getInteger(R.integer.miniMapHeight) * sY);
	}
}
