// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.a;

public class a_2 {
	private final float size;

	public a_2(float size) {
		this.size = size;
	}

	public void d() {
	}

	public float getLineHeight() {
		return size;
	}

	public float getTextWidth(CharSequence text) {
		// Estimated width; AndEngine measures each glyph.
		return 0.55f * size * text.length();
	}
}
