// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b.a;

/** Camera: a centre and a size in scene coordinates; holds the HUD. */
public class b {
	protected float centerX;
	protected float centerY;
	protected final float width;
	protected final float height;
	private org.andengine.b.a.a.a hud;

	public b(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.centerX = pX + pWidth / 2;
		this.centerY = pY + pHeight / 2;
		this.width = pWidth;
		this.height = pHeight;
	}

	public void setHUD(final org.andengine.b.a.a.a pHUD) {
		this.hud = pHUD;
	}

	public org.andengine.b.a.a.a getHUD() {
		return this.hud;
	}

	/** Update, every frame. */
	public void a(final float pSecondsElapsed) {
	}

	/** Current zoom factor. */
	public float t() {
		return 1;
	}

	public float k() {
		return this.centerX;
	}

	public float l() {
		return this.centerY;
	}

	public float g() {
		return this.width;
	}

	public float h() {
		return this.height;
	}

	/** Sets the centre at once. */
	public void h(final float pX, final float pY) {
		this.centerX = pX;
		this.centerY = pY;
	}

	/** Moves the centre by an offset. */
	public void e(final float pX, final float pY) {
		this.h(this.centerX + pX, this.centerY + pY);
	}

	/** Scene to camera-screen coordinates. */
	public float[] g(final float pX, final float pY) {
		final float zoom = this.t();
		return new float[] { (pX - this.k()) * zoom + this.width / 2, (pY - this.l()) * zoom + this.height / 2 };
	}

	/** Camera-screen to scene coordinates. */
	public float[] toScene(final float pX, final float pY) {
		final float zoom = this.t();
		return new float[] { (pX - this.width / 2) / zoom + this.k(), (pY - this.height / 2) / zoom + this.l() };
	}

	/** Converts a scene touch to camera-screen coordinates, in place. */
	public void a(final org.andengine.input.a.a_2 pTouchEvent) {
		final float[] p = this.g(pTouchEvent.b(), pTouchEvent.c());
		pTouchEvent.set(p[0], p[1]);
	}

	/** Converts a camera-screen touch to scene coordinates, in place. */
	public void b(final org.andengine.input.a.a_2 pTouchEvent) {
		final float[] p = this.toScene(pTouchEvent.b(), pTouchEvent.c());
		pTouchEvent.set(p[0], p[1]);
	}
}
