// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b.a;

/** Smooth camera: moves its centre and zoom toward targets at limited speeds. */
public class c extends b {
	/** Max velocity on x and y, in scene units per second. */
	protected float C;
	protected float D;
	/** Max zoom factor change per second. */
	protected float E;
	/** Target centre x, y. */
	protected float F;
	protected float G;
	/** Target zoom factor. */
	protected float H;
	/** Current zoom factor. */
	protected float I = 1;

	public c(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX,
			final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		this.C = pMaxVelocityX;
		this.D = pMaxVelocityY;
		this.E = pMaxZoomFactorChange;
		this.F = this.centerX;
		this.G = this.centerY;
		this.H = 1;
	}

	/** Called when the zoom factor reaches its target. */
	protected void a() {
	}

	@Override
	public void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		this.centerX = approach(this.centerX, this.F, this.C * pSecondsElapsed);
		this.centerY = approach(this.centerY, this.G, this.D * pSecondsElapsed);
		if (this.I != this.H) {
			this.I = approach(this.I, this.H, this.E * pSecondsElapsed);
			if (this.I == this.H) {
				this.a();
			}
		}
		this.clampToBounds();
	}

	private static float approach(final float pValue, final float pTarget, final float pMaxStep) {
		final float diff = pTarget - pValue;
		if (Math.abs(diff) <= Math.abs(pMaxStep)) {
			return pTarget;
		}
		return pValue + Math.signum(diff) * Math.abs(pMaxStep);
	}

	@Override
	public float t() {
		return this.I;
	}

	/** Target zoom factor. */
	public float q() {
		return this.H;
	}

	/** Max zoom factor change per second. */
	public float r() {
		return this.E;
	}

	/** Sets the target zoom factor. */
	public void e(final float pZoomFactor) {
		this.H = pZoomFactor;
	}

	/** Sets the zoom factor at once. */
	public void f(final float pZoomFactor) {
		this.I = pZoomFactor;
		this.H = pZoomFactor;
	}

	/** Sets the target centre. */
	public void f(final float pX, final float pY) {
		this.F = pX;
		this.G = pY;
	}

	/** Bounds of the centre's view: min x, min y, max x, max y; used while enabled. */
	private float boundsXMin, boundsYMin, boundsXMax, boundsYMax;
	private boolean boundsEnabled;

	/** Sets the bounds. */
	public void a(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		this.boundsXMin = pXMin;
		this.boundsYMin = pYMin;
		this.boundsXMax = pXMax;
		this.boundsYMax = pYMax;
	}

	/** Enables the bounds: the view stays inside them (centred when larger). */
	public void a(final boolean pBoundsEnabled) {
		this.boundsEnabled = pBoundsEnabled;
	}

	private void clampToBounds() {
		if (!this.boundsEnabled) {
			return;
		}
		final float halfW = this.width / 2 / this.I, halfH = this.height / 2 / this.I;
		this.centerX = clamp(this.centerX, this.boundsXMin + halfW, this.boundsXMax - halfW);
		this.centerY = clamp(this.centerY, this.boundsYMin + halfH, this.boundsYMax - halfH);
	}

	private static float clamp(final float pValue, final float pMin, final float pMax) {
		return pMin > pMax ? (pMin + pMax) / 2 : Math.max(pMin, Math.min(pMax, pValue));
	}

	/** Sets the max velocity on both axes. */
	public void b(final float pMaxVelocity) {
		this.C = pMaxVelocity;
		this.D = pMaxVelocity;
	}

	@Override
	public void h(final float pX, final float pY) {
		// This stub clamps the new centre to the bounds only at the next update, while AndEngine's
		// BoundCamera clamps it as soon as the centre is set.
		super.h(pX, pY);
		this.F = pX;
		this.G = pY;
	}
}
