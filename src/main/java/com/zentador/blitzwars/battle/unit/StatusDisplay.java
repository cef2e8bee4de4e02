/*
 * Combines a back sprite, a size sprite and a value text, all made through the context's
 * factories, into one element that passes visibility and alpha on to all three parts and colour to
 * the two sprites only. g_ attaches the parts and setStatusValue fills them in. show and hide add
 * modifiers running from 0 to 1 and from 1 to 0. playBounce stores the starting value that reset
 * later restores.
 */
package com.zentador.blitzwars.battle.unit;

import com.zentador.blitzwars.core.GameContext;
import org.andengine.c.a.n;
import org.andengine.c.a.u;
import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class StatusDisplay extends a_2 {

	private float savedY;
	
	private org.andengine.e.d.a color;
	
	private final GameContext context;

	private final org.andengine.c.e.e backSprite;
	private final org.andengine.c.e.f sizeSprite;

	private final b_2 valueText;

	// ----------------------------------------------

	public StatusDisplay(GameContext context) {
		this.context = context;

		// --------------------

		backSprite = context.getTextures().createPlainSprite("statusDisplayBack");

		sizeSprite = context.getTextures().createSprite("statusDisplaySize");

		valueText = context.getTextFactory().createSizedText("", 2, "unitFont");

		// --------------------

		a_(false);
	}

	// ----------------------------------------------

	public void setStatusValue(byte value) {
		// The level is value / 3 clamped to 0..4: 7 gives 2, 20 gives 6 and then 4, and a negative
		// byte gives 0.
		int level = value / 3;
		if (level >= 5) {
			level = 4;
		}
		if (level < 0) {
			level = 0;
		}

		valueText.a(Byte.toString(value));
		// Subtracting half of c_() and d_(), the calls getBackWidth and getBackHeight make on the
		// back sprite, puts the text's centre at (41, 41).
		valueText.a(41.0f - valueText.c_() / 2, 41.0f - valueText.d_() / 2);

		sizeSprite.b(level);
	}

	// ----------------------------------------------
	
	@Override
	public void a(org.andengine.e.d.a color) {
		this.color = color;
		backSprite.a(color);
		sizeSprite.a(color);
	}
	
	// ----------------------------------------------
	
	@Override
	public void a_(boolean pIsVisible) {
		super.a_(pIsVisible);

		backSprite.a_(pIsVisible);
		sizeSprite.a_(pIsVisible);
		valueText.a_(pIsVisible);
	}

	// ----------------------------------------------

	public float getBackHeight() {
		return backSprite.d_();
	}

	@Override
	public void c(float pAlpha) {
		valueText.c(pAlpha);
		
		sizeSprite.c(pAlpha);
		backSprite.c(pAlpha);
		
		super.c(pAlpha);
	}

	@Override
	public void f() {
		super.f();
		
		W();
	}

	@Override
	public void g_() {
		super.g_();

		c(backSprite);
		c(sizeSprite);
		c(valueText);
	}

	// ----------------------------------------------
	// Getters
	// ----------------------------------------------

	public float getBackWidth() {
		return backSprite.c_();
	}

	// ----------------------------------------------
	// Methods
	// ----------------------------------------------

	public void show() {
		if (!P()) {
			a_(true);
			c(0);

			a(new org.andengine.c.a.a(1, 0, 1));
		}
	}

	public void hide() {
		// Hidden at once; the added modifier calls a_(false) again when its hook runs.
		a_(false);

		if (P()) {
			a(new HideOnFinishModifier(this, 1, 1, 0));
		}
	}

	public void playBounce() {
		// Example: startY 100 with a back height of 60 moves between 100 and 70, each leg taking
		// 0.4.
		final float startY = g();
		savedY = startY;
		
		final float endY = startY - backSprite.d_() / 2;

		final float duration = 0.4f;
		final n quickStretch = new n(duration, startY, endY);
		final n quickShrink = new n(duration, endY, startY);

		final u quickSequence = new RestartOnFinishSequence(this, quickStretch, quickShrink);

		quickSequence.a(false);

		a(quickSequence);
	}

	public void reset() {
		// savedY is 0 if playBounce has not run yet.
		Z();
		f(savedY);
	}

}
