// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Path: a list of points. */
public class s {
	private final float[] xs;
	private final float[] ys;
	private int size;

	public s(final int pCapacity) {
		this.xs = new float[pCapacity];
		this.ys = new float[pCapacity];
	}

	/** Adds a point. */
	public s a(final float pX, final float pY) {
		this.xs[this.size] = pX;
		this.ys[this.size] = pY;
		this.size++;
		return this;
	}

	public float[] a() {
		return this.xs;
	}

	public float[] b() {
		return this.ys;
	}

	public int c() {
		return this.size;
	}
}
