/*
 * Wraps MatchScene.startMatch so restartOnUiThread can run it on the UI thread.
 */
package com.zentador.blitzwars.scenes;

class MatchStartRunnable implements Runnable {

	final MatchScene scene;
	
	MatchStartRunnable(MatchScene scene){
		this.scene = scene;
	}
	
	@Override
	public void run() {
		scene.startMatch();
	}	
}
