// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b.c.a;

/** Resolution policy keeping a width/height ratio. */
public class c {
	public final float ratio;

	public c(final float pRatio) {
		this.ratio = pRatio;
	}
}
