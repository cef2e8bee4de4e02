// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Waits for its duration. */
public class h extends BaseEntityModifier {
	public h(final float pDuration) {
		this(pDuration, null);
	}

	public h(final float pDuration, final j pListener) {
		super(pDuration, pListener);
	}

	@Override
	protected void apply(final org.andengine.c.c_2 pItem, final float pStep, final float pElapsed) {
	}
}
