// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.c.a.a;

public class a_2 implements org.andengine.opengl.c.a.c {
	private final int width, height;

	public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
		this(textureManager, width, height, org.andengine.opengl.c.b.a.RGBA_8888, options);
	}

	public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.b.a format,
			org.andengine.opengl.c.f options) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Load does nothing here; format and options are ignored.
	 */
	public void f() {
	}
}
