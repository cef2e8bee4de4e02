/*
 * Builds tutorial page 1, a tank1 animated sprite that carries a StatusDisplay with status value
 * 2, placed on the overlay. The title and subtitle are fixed in the constructor. The body text and
 * the display's texture come from team 0 of the current battle in onPrepare. clearChildren calls
 * show and playBounce on the display after the superclass work.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.StatisticsScreen;
import com.zentador.blitzwars.battle.unit.StatusDisplay;
import com.zentador.blitzwars.ai.BasePlayer;
import org.andengine.c.e.a_2;

public class Tutorial1Screen extends StatisticsScreen {
	private StatusDisplay tank;

	public Tutorial1Screen(GameContext game, int level) {
		super(game, 1);
		setup(level);
	}

	private void setup(int level) {
		setTitle(game.getString(R.string.tutorial_title_1) + " " + this.page + "/" + (level - 1));
		setDisplayText(game.getString(R.string.tutorial_1_subtitle));

		a_2 sprite = game.getTextures().createAnimatedSprite("tank1");
		sprite.j(0.6f);
		tank = new StatusDisplay(game);
		tank.j(0.9f);
		tank.i(false);
		// The display's position is half of sprite.r() across and half its back height plus 16
		// upward. A back height of 40 gives y = -36.
		tank.a(sprite.r() / 2.0f, -tank.getBackHeight() / 2.0f - 16.0f);
		tank.setStatusValue((byte) 2);
		sprite.c(tank);
		attachToOverlay(sprite, 230f, 50.0f);
	}

	@Override
	public void clearChildren() {
		super.clearChildren();
		tank.show();
		tank.playBounce();
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
		BasePlayer p = game.getBattle().getTeam(0);
		tank.a(p.getTexture());
		// $0 becomes team 0's territory count, read at prepare time rather than in the
		// constructor; 7 territories put "7" in its place.
		setBody(game.getString(R.string.tutorial_1).replace("$0", "" + p.getTerritoryCount()));
	}
}
