// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Moves along a path; legs take time in proportion to their length. */
public class o extends BaseEntityModifier {
	private final s path;
	private final r pathListener;
	private final float[] legEnds;
	private int leg = -1;

	public o(final float pDuration, final s pPath, final r pListener) {
		super(pDuration, null);
		this.path = pPath;
		this.pathListener = pListener;
		// This stub accepts paths of fewer than two points, while AndEngine's PathModifier throws
		// IllegalArgumentException for them.
		final int legs = Math.max(0, pPath.c() - 1);
		this.legEnds = new float[legs];
		float total = 0;
		for (int i = 0; i < legs; i++) {
			total += length(i);
		}
		float sum = 0;
		for (int i = 0; i < legs; i++) {
			sum += total > 0 ? length(i) : 1;
			this.legEnds[i] = i == legs - 1 ? pDuration : pDuration * sum / (total > 0 ? total : legs);
		}
	}

	private float length(final int pLeg) {
		final float dx = this.path.a()[pLeg + 1] - this.path.a()[pLeg];
		final float dy = this.path.b()[pLeg + 1] - this.path.b()[pLeg];
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	public s a() {
		return this.path;
	}

	@Override
	public void d() {
		super.d();
		this.leg = -1;
	}

	@Override
	protected void b(final org.andengine.c.c_2 pItem) {
		if (this.pathListener != null) {
			this.pathListener.a(this, pItem);
		}
		super.b(pItem);
	}

	@Override
	protected void apply(final org.andengine.c.c_2 pItem, final float pStep, final float pElapsed) {
		final org.andengine.c.a_2 entity = (org.andengine.c.a_2) pItem;
		if (this.legEnds.length == 0) {
			if (this.path.c() > 0) {
				entity.a(this.path.a()[0], this.path.b()[0]);
			}
		}
		while (this.leg < this.legEnds.length) {
			if (this.leg >= 0) {
				final float start = this.leg == 0 ? 0 : this.legEnds[this.leg - 1];
				final float end = this.legEnds[this.leg];
				final boolean done = pElapsed >= end;
				final float p = done || end <= start ? 1 : (pElapsed - start) / (end - start);
				final float[] xs = this.path.a();
				final float[] ys = this.path.b();
				entity.a(xs[this.leg] + (xs[this.leg + 1] - xs[this.leg]) * p, ys[this.leg] + (ys[this.leg + 1] - ys[this.leg]) * p);
				if (!done) {
					return;
				}
				if (this.pathListener != null) {
					this.pathListener.b(this, pItem, this.leg);
				}
			}
			this.leg++;
			if (this.leg < this.legEnds.length && this.pathListener != null) {
				this.pathListener.a(this, pItem, this.leg);
			}
		}
		if (pElapsed >= this.getDuration() && this.pathListener != null) {
			this.pathListener.b(this, pItem);
			this.leg++;
		}
	}
}
