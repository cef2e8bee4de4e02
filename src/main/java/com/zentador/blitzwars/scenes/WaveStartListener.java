/*
 * When its a method runs, it changes state to slot 13 (WelcomeScreen in BattleScene) and then sets
 * readyToPlay, so MatchScene starts accepting touches.
 */
package com.zentador.blitzwars.scenes;

class WaveStartListener implements org.andengine.b.b.b.a {

	final MatchScene scene;
	
	WaveStartListener(MatchScene scene){
		this.scene = scene;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		// The state change comes before readyToPlay is set, so no touch is handled until slot 13
		// has been requested.
		scene.gameField.getContext().getGameState().changeState((byte) 13);
		scene.readyToPlay = true;
	}
}
