// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.c.c;

public class f implements b {
	private final float tileWidth, tileHeight;
	private final int columns, rows;

	public f(float tileWidth, float tileHeight, int columns, int rows) {
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		this.columns = columns;
		this.rows = rows;
	}

	public float getWidth() {
		return tileWidth;
	}

	public float getHeight() {
		return tileHeight;
	}

	public int getTileCount() {
		return columns * rows;
	}

	public f k() {
		return new f(tileWidth, tileHeight, columns, rows);
	}
}
