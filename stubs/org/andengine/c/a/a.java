// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Alpha modifier. */
public class a extends SingleValueModifier {
	public a(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public a(final float pDuration, final float pFromAlpha, final float pToAlpha, final j pListener) {
		super(pDuration, pFromAlpha, pToAlpha, pListener, null);
	}

	@Override
	protected void a(final org.andengine.c.c_2 pItem, final float pSecondsElapsed, final float pValue) {
		((org.andengine.c.a_2) pItem).c(pValue);
	}
}
