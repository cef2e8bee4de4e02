// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.c.c;

public class d implements b {
	private final float width, height;

	public d(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
