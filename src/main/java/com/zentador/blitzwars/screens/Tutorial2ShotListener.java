/*
 * Each call aims the screen's projectile at (shotX, 170), then adds 15 to shotX while it is below
 * 1000, else wraps it to 200. From 200 the targets run 200, 215, ..., 995, 1010, then 200 again.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.geometry.Vec2;

class Tutorial2ShotListener implements org.andengine.b.b.b.a {
	final Tutorial2Screen screen;

	Tutorial2ShotListener(Tutorial2Screen tutorial2Screen) {
		screen = tutorial2Screen;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerCallback) {
		screen.projectile.aimAt(new Vec2(screen.shotX, 170.0f));
		if (screen.shotX < 1000.0f) {
			screen.shotX += 15.0f;
		} else {
			screen.shotX = 200.0f;
		}
	}
}
