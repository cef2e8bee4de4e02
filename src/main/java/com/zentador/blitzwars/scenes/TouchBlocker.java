/*
 * Subclass whose a(a_2, float, float) override returns true for every event; BattleScene uses one
 * as its 960x640 background.
 */
package com.zentador.blitzwars.scenes;

import org.andengine.input.a.a_2;

class TouchBlocker extends org.andengine.c.b.b {

	final BattleScene scene;

	TouchBlocker(BattleScene scene, float x, float y, float width, float height, org.andengine.opengl.d.e vbo) {
		super(x, y, width, height, vbo);
		this.scene = scene;
	}

	/**
	 * The event and the coordinates are not read; the answer is true whatever they hold.
	 */
	@Override
	public boolean a(a_2 event, float x, float y) {
		// consumes every touch on the background
		return true;
	}
}
