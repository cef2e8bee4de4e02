// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.e;

/** Sprite: a shape sized from its texture region. */
public class e extends org.andengine.c.d.Shape {
	/** Default vertex buffer attributes. */
	public static final Object Z = new Object();

	private final org.andengine.opengl.c.c.b textureRegion;
	private boolean flippedHorizontal;
	private boolean flippedVertical;

	public e(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pVertexBufferObjectManager);
		this.textureRegion = pTextureRegion;
	}

	public org.andengine.opengl.c.c.b x() {
		return this.textureRegion;
	}

	/**
	 * Flip flags are only stored here; AndEngine's sprite flips its texture coordinates.
	 */
	public void d(final boolean pFlippedHorizontal) {
		this.flippedHorizontal = pFlippedHorizontal;
	}

	/** Flips horizontally and vertically. */
	public void d(final boolean pFlippedHorizontal, final boolean pFlippedVertical) {
		this.flippedHorizontal = pFlippedHorizontal;
		this.flippedVertical = pFlippedVertical;
	}

	/** Places this sprite at the other entity's position. */
	public void b(final org.andengine.c.c_2 pEntity) {
		final org.andengine.c.a_2 entity = (org.andengine.c.a_2) pEntity;
		this.a(entity.f_(), entity.g());
	}
}
