// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Moves along y. */
public class n extends SingleValueModifier {
	public n(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY, null, null);
	}

	@Override
	protected void a(final org.andengine.c.c_2 pItem, final float pSecondsElapsed, final float pValue) {
		((org.andengine.c.a_2) pItem).f(pValue);
	}
}
