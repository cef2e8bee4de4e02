/*
 * Replays the fight: it calls a_() on cycleTimer, lets resetRound zero turn, round and scores,
 * then hands cycleTimer back to the screen's a. This is the same order clearChildren uses.
 */
package com.zentador.blitzwars.screens;

class Tutorial4ResetListener implements org.andengine.b.b.b.a {
	final Tutorial4CycleListener cycleListener;

	Tutorial4ResetListener(Tutorial4CycleListener tutorial4CycleListener) {
		cycleListener = tutorial4CycleListener;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerCallback) {
		cycleListener.screen.cycleTimer.a_();
		cycleListener.screen.resetRound();
		cycleListener.screen.a(cycleListener.screen.cycleTimer);
	}
}
