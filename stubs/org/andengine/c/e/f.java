// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.e;

/** Tiled sprite: shows one tile of a tiled texture region. */
public class f extends e {
	private int currentTileIndex;

	public f(final float pX, final float pY, final org.andengine.opengl.c.c.f pTiledTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public f(final float pX, final float pY, final org.andengine.opengl.c.c.f pTiledTextureRegion, final org.andengine.c.e.b.d pVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObject.getVertexBufferObjectManager());
	}

	public void b(final int pTileIndex) {
		this.currentTileIndex = pTileIndex;
	}

	public int E() {
		return this.currentTileIndex;
	}

	public int F() {
		return this.C().getTileCount();
	}

	public org.andengine.opengl.c.c.f C() {
		return (org.andengine.opengl.c.c.f) this.x();
	}
}
