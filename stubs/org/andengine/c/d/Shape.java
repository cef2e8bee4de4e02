// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.d;

/** Shape base: an entity with a width and a height. */
public class Shape extends org.andengine.c.a_2 implements b {
	private float width;
	private float height;
	private final org.andengine.opengl.d.e vertexBufferObjectManager;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY);
		this.width = pWidth;
		this.height = pHeight;
		this.vertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public float c_() {
		return this.width;
	}

	public float d_() {
		return this.height;
	}

	public void a_(final float pWidth) {
		this.width = pWidth;
	}

	public void b_(final float pHeight) {
		this.height = pHeight;
	}

	public void c(final float pWidth, final float pHeight) {
		this.a_(pWidth);
		this.b_(pHeight);
	}

	/** Width times scale. */
	public float r() {
		return this.c_() * this.getScale();
	}

	/** Height times scale. */
	public float s() {
		return this.d_() * this.getScale();
	}

	/** Whether the scene point is inside the bounds, parents' offsets included. */
	@Override
	public boolean b(final float pX, final float pY) {
		final float left = this.sceneX();
		final float top = this.sceneY();
		// Ignores scale and rotation, unlike AndEngine, whose containment test uses the scene
		// transform.
		return pX >= left && pX <= left + this.c_() && pY >= top && pY <= top + this.d_();
	}

	/** Whether the bounds overlap. */
	public boolean a(final b pOther) {
		final Shape other = (Shape) pOther;
		return this.sceneX() < other.sceneX() + other.c_() && other.sceneX() < this.sceneX() + this.c_()
				&& this.sceneY() < other.sceneY() + other.d_() && other.sceneY() < this.sceneY() + this.d_();
	}

	public org.andengine.opengl.d.e w() {
		return this.vertexBufferObjectManager;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Before drawing; nothing is drawn here. */
	protected void a_(final org.andengine.opengl.util.f pGLState, final org.andengine.b.a.b pCamera) {
	}
}
