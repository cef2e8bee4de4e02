package com.zentador.blitzwars.board;

import org.andengine.c.a.h;

/**
 * A modifier hiding its target once the delay has passed.
 */
class DelayedHider extends h {

	final BattleMap owner;

	DelayedHider(BattleMap owner, float delay) {
		super(delay);
		this.owner = owner;
	}

	/**
	 * Runs when the delay has passed and hides the modified entity.
	 */
	@Override
	protected void a(org.andengine.c.c_2 target) {
		target.a_(false);
		target.j(true);
	}

}
