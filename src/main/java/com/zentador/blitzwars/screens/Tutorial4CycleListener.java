/*
 * Plays the scripted fight one roll per call: it applies the current side's roll, then flips
 * playerTurn. roundCount rises only after the enemy's roll. Four rounds use indexes 0 to 3 of each
 * four-entry roll array; at 4, cycleTimer goes to b and a new object built with 5 and a
 * Tutorial4ResetListener goes to a.
 */
package com.zentador.blitzwars.screens;

class Tutorial4CycleListener implements org.andengine.b.b.b.a {
	final Tutorial4Screen screen;

	Tutorial4CycleListener(Tutorial4Screen tutorial4Screen) {
		screen = tutorial4Screen;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerCallback) {
		screen.applyRoll(screen.playerTurn, screen.roundCount);
		screen.playerTurn = !screen.playerTurn;
		if (screen.playerTurn) {
			screen.roundCount++;
			if (screen.roundCount == 4) {
				screen.b(screen.cycleTimer);
				// Start reset timer
				screen.a(new org.andengine.b.b.b.b(5, new Tutorial4ResetListener(this)));
			}
		}
	}
}
