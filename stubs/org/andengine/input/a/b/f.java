// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.input.a.b;

/** Scroll detector on the surface. */
public class f extends d {
	/**
	 * Reads the same position as its parent here; AndEngine's reads raw surface coordinates.
	 */
	public f(final float pTriggerScrollMinimumDistance, final e pListener) {
		super(pTriggerScrollMinimumDistance, pListener);
	}
}
