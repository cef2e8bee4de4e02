/*
 * Builds tutorial page 13 from only a titled page counter and the tutorial_13 body, with no
 * overlay sprite. clearChildren and onPrepare just call the superclass.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.StatisticsScreen;

public class Tutorial13Screen extends StatisticsScreen {
	public Tutorial13Screen(GameContext game, int level) {
		super(game, 13);
		// setup runs after super(game, 13) returns, so any value the superclass constructor stores
		// in this.page is in place when the title reads it.
		setup(level);
	}

	private void setup(int level) {
		// Page counter is this.page over level - 1, e.g. "13/13" with level 14.
		setTitle(game.getString(R.string.tutorial_title_13) + " " + this.page + "/" + (level - 1));
		setBody(game.getString(R.string.tutorial_13));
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
