// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Moves along x. */
public class m extends SingleValueModifier {
	public m(final float pDuration, final float pFromX, final float pToX) {
		this(pDuration, pFromX, pToX, null);
	}

	public m(final float pDuration, final float pFromX, final float pToX, final j pListener) {
		super(pDuration, pFromX, pToX, pListener, null);
	}

	@Override
	protected void a(final org.andengine.c.c_2 pItem, final float pSecondsElapsed, final float pValue) {
		((org.andengine.c.a_2) pItem).e(pValue);
	}
}
