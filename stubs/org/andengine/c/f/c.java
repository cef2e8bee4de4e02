// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.f;

/** Text options: wrapping, wrap width and alignment. */
public class c {
	final a_2 autoWrap;
	final float autoWrapWidth;
	final org.andengine.e.b_2 horizontalAlign;

	public c(final org.andengine.e.b_2 pHorizontalAlign) {
		this(null, 0, pHorizontalAlign);
	}

	public c(final a_2 pAutoWrap, final float pAutoWrapWidth, final org.andengine.e.b_2 pHorizontalAlign) {
		this.autoWrap = pAutoWrap;
		this.autoWrapWidth = pAutoWrapWidth;
		this.horizontalAlign = pHorizontalAlign;
	}
}
