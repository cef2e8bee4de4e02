// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.e.b;

/** Shared vertex buffer for many tiled sprites; holds only its manager. */
public class b implements d {
	private final org.andengine.opengl.d.e vertexBufferObjectManager;

	/**
	 * Capacity, draw type, auto-dispose and attributes are ignored; no buffer is made.
	 */
	public b(final org.andengine.opengl.d.e pVertexBufferObjectManager, final int pCapacity, final org.andengine.opengl.d.a_2 pDrawType,
			final boolean pAutoDispose, final Object pVertexBufferObjectAttributes) {
		this.vertexBufferObjectManager = pVertexBufferObjectManager;
	}

	@Override
	public org.andengine.opengl.d.e getVertexBufferObjectManager() {
		return this.vertexBufferObjectManager;
	}
}
