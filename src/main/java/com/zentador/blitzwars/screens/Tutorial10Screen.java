/*
 * Builds tutorial page 10 in the constructor. It sets a title with a page counter and the
 * tutorial_10 body, then puts a "transport" sprite on the overlay. clearChildren and onPrepare
 * only call the superclass.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.StatisticsScreen;
import org.andengine.c.e.e;

public class Tutorial10Screen extends StatisticsScreen {
	public Tutorial10Screen(GameContext game, int level) {
		super(game, 10);
		setup(level);
	}

	private void setup(int level) {
		// Page counter is this.page over level - 1; with level 14 it reads "10/13".
		setTitle(game.getString(R.string.tutorial_title_10) + " " + this.page + "/" + (level - 1));
		setBody(game.getString(R.string.tutorial_10));

		e sprite = game.getTextures().createSprite("transport");
		// The x subtracts half of c_() from 330, so a c_() of 100 gives x = 280. The y is fixed at
		// -22.
		attachToOverlay(sprite, 330.0f - sprite.c_() / 2.0f, -22.0f);
	}

	@Override
	public void clearChildren() {
		super.clearChildren();
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
	}
}
