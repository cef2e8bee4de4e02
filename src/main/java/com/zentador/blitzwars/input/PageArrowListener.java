/*
 * Arrow handler that moves the game state to a page relative to a fixed page number. Code 0 sets
 * page - 1 and code 1 sets page + 1. Other codes and all releases do nothing.
 */
package com.zentador.blitzwars.input;

import com.zentador.blitzwars.core.GameContext;

public class PageArrowListener extends ArrowController {
	private final GameContext game;
	private final int page;

	public PageArrowListener(GameContext game, int page) {
		this.game = game;
		this.page = page;
	}

	@Override
	public void onArrowPressed(int code) {
		if(code == 0){
			game.getGameState().setPage(page - 1);
		} else if(code == 1){
			game.getGameState().setPage(page + 1);
		}
	}

	@Override
	public void onArrowReleased(int code) {
	}
}
