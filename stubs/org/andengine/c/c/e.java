// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.c;

import java.util.ArrayList;

/** Scene: the root of an entity tree, with a background and touch areas. */
public class e extends org.andengine.c.a_2 {
	private final ArrayList<d> touchAreas = new ArrayList<d>();
	private org.andengine.c.c.a.a background;
	private boolean backgroundEnabled = true;

	public e() {
	}

	public void a(final d pTouchArea) {
		this.touchAreas.add(pTouchArea);
	}

	public boolean b(final d pTouchArea) {
		return this.touchAreas.remove(pTouchArea);
	}

	public java.util.List<d> getTouchAreas() {
		return new ArrayList<d>(this.touchAreas);
	}

	public void a(final org.andengine.c.c.a.a pBackground) {
		this.background = pBackground;
	}

	public org.andengine.c.c.a.a getBackground() {
		return this.background;
	}

	public void d(final boolean pBackgroundEnabled) {
		this.backgroundEnabled = pBackgroundEnabled;
	}

	/**
	 * Scene touch: offers the touch to the touch areas in registration order; the first area
	 * that contains the point and returns true consumes it.
	 */
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent) {
		final float x = pTouchEvent.b();
		final float y = pTouchEvent.c();
		for (final d area : new ArrayList<d>(this.touchAreas)) {
			if (!this.touchAreas.contains(area) || !area.b(x, y)) {
				continue;
			}
			// The local point is the scene point minus the area's scene position; AndEngine also
			// undoes rotation and scale.
			float localX = x;
			float localY = y;
			if (area instanceof org.andengine.c.a_2) {
				localX -= ((org.andengine.c.a_2) area).sceneX();
				localY -= ((org.andengine.c.a_2) area).sceneY();
			}
			if (area.a(pTouchEvent, localX, localY)) {
				return true;
			}
		}
		return false;
	}
}
