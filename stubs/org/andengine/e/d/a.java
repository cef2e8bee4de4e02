// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.e.d;

public class a {
	public static final a a = new a(1f, 1f, 1f);
	public static final a b_3 = new a(0f, 0f, 0f);
	public static final int j = 0xFFFFFFFF;

	private final float red, green, blue, alpha;

	/**
	 * Alpha is always 1 here; AndEngine's colour also takes alpha and can change.
	 */
	public a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = 1f;
	}

	public final float getRed() {
		return red;
	}

	public final float getGreen() {
		return green;
	}

	public final float getBlue() {
		return blue;
	}

	public final float getAlpha() {
		return alpha;
	}
}
