/*
 * run calls a_() on the battle map and then on the HudScreen in slot 3; MatchScene.a_ hands this
 * runnable to activity.a.
 */
package com.zentador.blitzwars.scenes;

import com.zentador.blitzwars.screens.HudScreen;

class MatchResetRunnable implements Runnable {

	final MatchScene scene;
	
	MatchResetRunnable(MatchScene scene){
		this.scene = scene;
	}
	
	@Override
	public void run() {
		scene.gameField.getMap().a_();
		((HudScreen)scene.gameField.getContext().getGameState().getState((byte) 3)).a_();
	}

}
