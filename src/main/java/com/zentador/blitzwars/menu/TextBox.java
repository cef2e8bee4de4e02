/*
 * A text panel: wrapped text sits at (padding, padding) on a background that is refitted to the
 * text whenever the text changes. The game's text factory receives width, maxLines and a line
 * width reduced by both paddings. g_ attaches the background to the box and the text to the
 * background.
 */
package com.zentador.blitzwars.menu;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;
import com.zentador.blitzwars.core.GameContext;

public class TextBox extends a_2 {
	private final GameContext context;
	private final org.andengine.c.b.b background;
	private final b_2 text;
	private float padding, width, dimAlpha;

	public TextBox(GameContext context, String initialText, int maxLines, float width) {
		this.context = context;
		this.width = width;
		padding = 10f;

		background = new org.andengine.c.b.b(0, 0, width, 10, context.getEngine());
		background.a(org.andengine.e.d.a.b_3);
		dimAlpha = 0.7f;
		background.c(dimAlpha);

		text = context.getTextFactory().createWrappedText(initialText, (int) width, width - 2 * padding, maxLines, "textBoxFont");
		text.a(org.andengine.e.d.a.a);
		text.a(padding, padding);

		fitBackground();
	}

	private void fitBackground() {
		// Sets the background from the text's d_() plus twice the padding, so a value of 40 gives
		// 60.
		background.b_(text.d_() + 2 * padding);
	}

	public float getHeight(){
		return background.d_();
	}

	@Override
	public void a(float x, float y) {
		super.a(x, y); 
	}

	public void setText(String s){
		text.a(s);
		fitBackground();
	}

	public float getWidth(){
		return background.c_();
	}

	@Override
	public void c(float f) {
		super.c(f);
		text.c(f);
		// The background trails the box by 1 - dimAlpha. With dimAlpha 0.7, f 1 gives it 0.7 and f
		// 0.5 gives it 0.2, and anything near or below 0.3 gives it 0.
		if(f > 1 - dimAlpha) background.c(f - (1 - dimAlpha));
		else background.c(0);
	}

	public void show() {
		j(false);
		a_(true);
	}

	public void setDimAlpha(float dimAlpha){
		// Only the background changes now; the next c(f) on the box recomputes the background from
		// this value.
		this.dimAlpha = dimAlpha;
		background.c(dimAlpha);
	}

	public void hide() {
		a_(false);
		j(true);
	}

	@Override
	public void g_() {
		super.g_();
		super.c(background);
		background.c(text);
	}
}
