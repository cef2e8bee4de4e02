// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Moves from one point to another, optionally eased. */
public class l extends BaseEntityModifier {
	private final float fromX;
	private final float toX;
	private final float fromY;
	private final float toY;
	private final org.andengine.e.h.a.EaseFunction ease;

	public l(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public l(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY,
			final org.andengine.e.h.a.EaseFunction pEase) {
		super(pDuration, null);
		this.fromX = pFromX;
		this.toX = pToX;
		this.fromY = pFromY;
		this.toY = pToY;
		this.ease = pEase;
	}

	@Override
	protected void apply(final org.andengine.c.c_2 pItem, final float pStep, final float pElapsed) {
		float p = this.getDuration() <= 0 ? 1 : pElapsed / this.getDuration();
		if (this.ease != null) {
			p = this.ease.getPercentage(pElapsed, this.getDuration());
		}
		((org.andengine.c.a_2) pItem).a(this.fromX + (this.toX - this.fromX) * p, this.fromY + (this.toY - this.fromY) * p);
	}
}
