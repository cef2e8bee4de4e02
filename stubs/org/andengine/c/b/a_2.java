// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.b;

/** Line from (x1, y1) to (x2, y2). */
public class a_2 extends org.andengine.c.d.Shape {
	/**
	 * New colour each call, alpha always 1, unlike AndEngine's own colour object.
	 */
	private final float lineWidth;

	public a_2(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1, pVertexBufferObjectManager);
		this.lineWidth = pLineWidth;
	}

	public void a(final float pX1, final float pY1, final float pX2, final float pY2) {
		this.a(pX1, pY1);
		this.c(pX2 - pX1, pY2 - pY1);
	}

	public org.andengine.e.d.a U() {
		return new org.andengine.e.d.a(this.getRed(), this.getGreen(), this.getBlue());
	}
}
