// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Moves by an offset over its duration. */
public class k extends BaseEntityModifier {
	private final float deltaX;
	private final float deltaY;
	private float movedX;
	private float movedY;

	public k(final float pDuration, final float pDeltaX, final float pDeltaY) {
		this(pDuration, pDeltaX, pDeltaY, null);
	}

	public k(final float pDuration, final float pDeltaX, final float pDeltaY, final j pListener) {
		super(pDuration, pListener);
		this.deltaX = pDeltaX;
		this.deltaY = pDeltaY;
	}

	@Override
	public void d() {
		super.d();
		this.movedX = 0;
		this.movedY = 0;
	}

	@Override
	protected void apply(final org.andengine.c.c_2 pItem, final float pStep, final float pElapsed) {
		final float p = this.getDuration() <= 0 ? 1 : pElapsed / this.getDuration();
		final org.andengine.c.a_2 entity = (org.andengine.c.a_2) pItem;
		final float stepX = this.deltaX * p - this.movedX;
		final float stepY = this.deltaY * p - this.movedY;
		this.movedX += stepX;
		this.movedY += stepY;
		entity.a(entity.f_() + stepX, entity.g() + stepY);
	}
}
