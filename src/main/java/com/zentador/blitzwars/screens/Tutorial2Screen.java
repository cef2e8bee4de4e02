/*
 * Shows tutorial page 2, a tank sprite and a ProbabilityArrow on the overlay, with the arrow
 * taking team 0's texture in onPrepare. onPrepare draws the arrow from (200, 170) and calls
 * startShooting. startShooting resets shotX to 200 and hands a new object built with 0.05f, true
 * and a Tutorial2ShotListener to a. That listener reads and changes shotX and projectile, so both
 * fields are package-private.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.menu.StatisticsScreen;
import com.zentador.blitzwars.battle.hud.ProbabilityArrow;
import org.andengine.c.e.a_2;

public class Tutorial2Screen extends StatisticsScreen {
	float shotX;
	ProbabilityArrow projectile;

	public Tutorial2Screen(GameContext game, int level) {
		super(game, 2);
		setup(level);
	}

	private void setup(int level) {
		setTitle(game.getString(R.string.tutorial_title_2) + " " + this.page + "/" + (level - 1));
		setBody(game.getString(R.string.tutorial_2));

		final a_2 sprite = game.getTextures().createAnimatedSprite("tank1");
		sprite.j(0.6f);
		sprite.b(1);

		projectile = new ProbabilityArrow(game);
		projectile.j(0.4f);
		projectile.i(false);

		attachToOverlay(projectile, 200.0f, 170.0f);
		attachToOverlay(sprite, 100f, -50.0f);

		setDisplayText(game.getString(R.string.tutorial_2_subtitle));
	}

	private void startShooting() {
		// Resetting shotX here means every prepare restarts the sweep from 200, not from where the
		// last one stopped.
		shotX = 200.0f;
		Y();
		a(new org.andengine.b.b.b.b(0.05f, true, new Tutorial2ShotListener(this)));
	}

	@Override
	public void clearChildren() {
		super.clearChildren();
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
		projectile.a(game.getBattle().getTeam(0).getTexture());
		projectile.drawArrow(new Vec2(200.0f, 170.0f));
		startShooting();
	}

}
