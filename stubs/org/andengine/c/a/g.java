// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Fade in: alpha from 0 to 1. */
public class g extends a {
	public g(final float pDuration) {
		this(pDuration, null);
	}

	public g(final float pDuration, final j pListener) {
		super(pDuration, 0, 1, pListener);
	}
}
