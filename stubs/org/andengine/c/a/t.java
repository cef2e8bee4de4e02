// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Scale modifier. */
public class t extends SingleValueModifier {
	public t(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public t(final float pDuration, final float pFromScale, final float pToScale, final j pListener) {
		super(pDuration, pFromScale, pToScale, pListener, null);
	}

	@Override
	protected void a(final org.andengine.c.c_2 pItem, final float pSecondsElapsed, final float pValue) {
		((org.andengine.c.a_2) pItem).j(pValue);
	}
}
