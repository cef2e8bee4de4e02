// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Colour modifier. */
public class b extends BaseEntityModifier {
	private final org.andengine.e.d.a from;
	private final org.andengine.e.d.a to;

	public b(final float pDuration, final org.andengine.e.d.a pFromColor, final org.andengine.e.d.a pToColor) {
		this(pDuration, pFromColor, pToColor, null);
	}

	public b(final float pDuration, final org.andengine.e.d.a pFromColor, final org.andengine.e.d.a pToColor, final j pListener) {
		super(pDuration, pListener);
		this.from = pFromColor;
		this.to = pToColor;
	}

	@Override
	protected void apply(final org.andengine.c.c_2 pItem, final float pStep, final float pElapsed) {
		final float p = this.getDuration() <= 0 ? 1 : pElapsed / this.getDuration();
		((org.andengine.c.a_2) pItem).b(this.from.getRed() + (this.to.getRed() - this.from.getRed()) * p,
				this.from.getGreen() + (this.to.getGreen() - this.from.getGreen()) * p,
				this.from.getBlue() + (this.to.getBlue() - this.from.getBlue()) * p);
	}
}
