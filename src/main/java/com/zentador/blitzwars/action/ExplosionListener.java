/*
 * Listener for the explosion animation that Action.playExplosion starts. One callback hides the
 * explosion sprite again; another hides the hit unit, plays the explosion sound and hands the
 * action back to the touch handler.
 */
package com.zentador.blitzwars.action;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

import com.zentador.blitzwars.battle.unit.Unit;

/** Hides the hit unit and continues the action when the explosion plays. */
class ExplosionListener implements b_2 {
    final Action action;
    final Unit unit;

    ExplosionListener(Action action_, Unit unit_) {
        action = action_;
        unit = unit_;
    }

    @Override
    public void a(final a_2 op) {
		action.game.getExplosion().a_(false);
		action.game.getExplosion().j(true);
    }

	@Override
	public void a(a_2 pEntity, int pTileColumn) {
    	unit.a_(false);
	    action.game.getSoundManager().playSoundAt("explosion", 0, unit);

	    // By now resolveFight has switched the type to 8 (conquer) or 6 (retreat), so this queues
	    // that follow-up step.
	    action.enqueue();
        action.game.getTouch().stepGlow(
        	pEntity.f_() - 15f, pEntity.g() + 7f
        );
	}

    @Override
	public void a(a_2 pEntity, int pTileColumn, int pTileRow) {
	}

	@Override
	public void b(a_2 pEntity, int pInitialLoopCount, int pRemainingLoopCount) {
	}
}
