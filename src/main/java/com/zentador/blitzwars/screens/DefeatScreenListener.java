/*
 * Callback given to DefeatScreen's handler in clearChildren; when it fires, it switches the game
 * state to 11 through the owner's context.
 */
package com.zentador.blitzwars.screens;

class DefeatScreenListener implements org.andengine.b.b.b.a {

	final DefeatScreen owner;
	DefeatScreenListener(DefeatScreen p_DefeatScreen) {
		owner= p_DefeatScreen;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		owner.game.getGameState().changeState((byte) 11);
	}

}
