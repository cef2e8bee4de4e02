/*
 * Callback built by TouchHandler.playExplosionAt with the handler and the sprite that was hit. Its
 * one-argument a passes the opposite booleans to the explosion's a_ and j; its two-argument a
 * plays a sound and calls stepGlow.
 */
package com.zentador.blitzwars.action;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class CombatEffectListener implements b_2 {
	final com.zentador.blitzwars.action.TouchHandler outer;
	final org.andengine.c.e.e effect;

	CombatEffectListener(com.zentador.blitzwars.action.TouchHandler outer, org.andengine.c.e.e effect) {
		this.outer = outer;
		this.effect = effect;
	}

	@Override
	public void a(a_2 pAnimatedSprite) {
		outer.game.getExplosion().a_(false);
		outer.game.getExplosion().j(true);
	}

	@Override
	public void a(a_2 pAnimatedSprite, int pOldFrameIndex) {
		// The sound is positioned at the hit sprite, not at the explosion.
		outer.game.getSoundManager().playSoundAt("explosion", 0, effect);
		outer.game.getTouch().stepGlow(pAnimatedSprite.f_()-15, pAnimatedSprite.g()+7);
	}

	@Override
	public void a(a_2 sprite, int pFirstFrameIndex, int pLastFrameIndex) {}

	@Override
	public void b(a_2 sprite, int pFirstFrameIndex, int pLastFrameIndex) {}
}
