/*
 * Callbacks for the enemy shot animation started by playEnemyShot. The single-argument one calls
 * a_(false) and j(true) on enemyShot, the one taking a loop count calls a_(true), and the two
 * frame callbacks do nothing.
 */
package com.zentador.blitzwars.screens;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class Tutorial4EnemyShotListener implements b_2 {
	final Tutorial4Screen screen;

	Tutorial4EnemyShotListener(Tutorial4Screen tutorial4Screen) {
		screen = tutorial4Screen;
	}

	@Override
	public void a(a_2 pAnimatedSprite) {
		screen.enemyShot.a_(false);
		screen.enemyShot.j(true);
	}

	@Override
	public void a(a_2 pAnimatedSprite, int pInitialLoopCount) {
		screen.enemyShot.a_(true);
	}

	@Override
	public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
	}

	@Override
	public void b(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
	}
}
