/*
 * Shows tutorial page 3 with the same sweeping ProbabilityArrow as page 2. Its arrow gets a value
 * built from (1.0f, 0, 0) in setup instead of a team texture. onPrepare passes 65.0 to
 * formatProbability before shooting starts. Tutorial3ShotListener shares shotX and projectile with
 * this class, which is why neither field is private.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.menu.StatisticsScreen;
import com.zentador.blitzwars.battle.hud.ProbabilityArrow;
import org.andengine.c.e.a_2;

public class Tutorial3Screen extends StatisticsScreen {
	float shotX;
	ProbabilityArrow projectile;

	public Tutorial3Screen(GameContext game, int level) {
		super(game, 3);
		setup(level);
	}

	private void setup(int level) {
		setTitle(game.getString(R.string.tutorial_title_3) + " " + this.page + "/" + (level - 1));
		setBody(game.getString(R.string.tutorial_3));

		final a_2 sprite = game.getTextures().createAnimatedSprite("tank1");
		sprite.j(0.6f);
		sprite.b(1);
		projectile = new ProbabilityArrow(game);
		projectile.j(0.4f);
		projectile.i(false);
		projectile.a(new org.andengine.e.d.a(1.0f, 0, 0));

		attachToOverlay(projectile, 200.0f, 170.0f);
		attachToOverlay(sprite, 100f, -50);
		setDisplayText(game.getString(R.string.tutorial_3_subtitle));
	}

	private void startShooting() {
		shotX = 200.0f;
		Y();
		a(new org.andengine.b.b.b.b(0.05f, true, new Tutorial3ShotListener(this)));
	}

	@Override
	public void clearChildren() {
		super.clearChildren();
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
		// The arrow starts at (200, 170), the point it was attached at. The listener keeps every
		// target on y = 170.
		projectile.drawArrow(new Vec2(200.0f, 170.0f));
		projectile.formatProbability(65.0);
		startShooting();
	}

}
