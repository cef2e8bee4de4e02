// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.e.a;

/** Sprite group: batches sprites of one atlas for drawing; keeps the list only. */
public class a_2 extends org.andengine.c.d.Shape {
	private final java.util.ArrayList<org.andengine.c.e.e> sprites = new java.util.ArrayList<org.andengine.c.e.e>();
	private final org.andengine.opengl.c.a.a.a_2 atlas;

	/**
	 * Capacity is ignored and submit is empty here; AndEngine sizes and uploads its buffer.
	 */
	public a_2(final org.andengine.opengl.c.a.a.a_2 pTextureAtlas, final int pCapacity, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(0, 0, 0, 0, pVertexBufferObjectManager);
		this.atlas = pTextureAtlas;
	}

	/** Adds a sprite to the batch. */
	public void a(final org.andengine.c.e.e pSprite) {
		this.sprites.add(pSprite);
	}

	/** Submits the batch. */
	public void j() {
	}

	public java.util.List<org.andengine.c.e.e> getSprites() {
		return new java.util.ArrayList<org.andengine.c.e.e>(this.sprites);
	}

	/** Clears the batch. */
	@Override
	public void a_() {
		super.a_();
		this.sprites.clear();
	}
}
