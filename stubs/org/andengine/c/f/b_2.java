// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.f;

import java.util.ArrayList;

/** Text: sized from its font and its lines. */
public class b_2 extends org.andengine.c.d.Shape {
	private final org.andengine.opengl.a.a_2 font;
	private c options;
	private CharSequence text;
	private final ArrayList<String> lines = new ArrayList<String>();

	public b_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText, final int pMaxCharacters,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pMaxCharacters, null, pVertexBufferObjectManager);
	}

	/**
	 * Max characters and alignment are ignored; AndEngine's text throws when the text outgrows max
	 * characters.
	 */
	public b_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText, final int pMaxCharacters,
			final c pOptions, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		this.font = pFont;
		this.options = pOptions;
		this.a(pText);
	}

	/** Sets the text; the size follows. */
	public void a(final CharSequence pText) {
		this.text = pText;
		this.layout();
	}

	public CharSequence getText() {
		return this.text;
	}

	public java.util.List<String> getLines() {
		return new ArrayList<String>(this.lines);
	}

	public void a(final c pOptions) {
		this.options = pOptions;
		this.layout();
	}

	/**
	 * Wraps by the stub font's estimated widths, so line breaks may differ from the real engine's.
	 */
	private void layout() {
		this.lines.clear();
		final float wrapWidth = this.options != null && this.options.autoWrap != null ? this.options.autoWrapWidth : 0;
		for (final String line : String.valueOf(this.text).split("\n", -1)) {
			if (wrapWidth <= 0) {
				this.lines.add(line);
				continue;
			}
			String current = "";
			for (final String word : line.split(" ", -1)) {
				final String joined = current.isEmpty() ? word : current + " " + word;
				if (!current.isEmpty() && this.font.getTextWidth(joined) > wrapWidth) {
					this.lines.add(current);
					current = word;
				} else {
					current = joined;
				}
			}
			this.lines.add(current);
		}
		float width = 0;
		for (final String line : this.lines) {
			width = Math.max(width, this.font.getTextWidth(line));
		}
		this.c(width, this.lines.size() * this.font.getLineHeight());
	}
}
