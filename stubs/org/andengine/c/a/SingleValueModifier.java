// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Modifier of one value from a start to an end; sets it through the value hook. */
public abstract class SingleValueModifier extends BaseEntityModifier {
	protected final float fromValue;
	protected final float toValue;
	private final org.andengine.e.h.a.EaseFunction ease;

	protected SingleValueModifier(final float pDuration, final float pFromValue, final float pToValue, final j pListener,
			final org.andengine.e.h.a.EaseFunction pEase) {
		super(pDuration, pListener);
		this.fromValue = pFromValue;
		this.toValue = pToValue;
		this.ease = pEase;
	}

	protected float percentage(final float pElapsed) {
		if (this.ease != null) {
			return this.ease.getPercentage(pElapsed, this.getDuration());
		}
		return this.getDuration() <= 0 ? 1 : pElapsed / this.getDuration();
	}

	@Override
	protected void apply(final org.andengine.c.c_2 pItem, final float pStep, final float pElapsed) {
		this.a(pItem, pStep, this.fromValue + (this.toValue - this.fromValue) * this.percentage(pElapsed));
	}
}
