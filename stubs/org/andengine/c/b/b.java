// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.b;

/** Rectangle. */
public class b extends org.andengine.c.d.Shape {
	public b(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}
}
