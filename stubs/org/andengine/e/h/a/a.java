// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.e.h.a;

/** Ease out: fast start, slow end. */
public class a implements EaseFunction {
	private static final a INSTANCE = new a();

	public static a a() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
		return p * (2 - p);
	}
}
