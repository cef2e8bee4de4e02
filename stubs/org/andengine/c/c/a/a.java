// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.c.a;

/** Solid colour background. */
public class a {
	public final float red;
	public final float green;
	public final float blue;

	public a(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}
}
