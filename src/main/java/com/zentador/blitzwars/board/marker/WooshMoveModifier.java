/*
 * This move modifier is built with a duration and a from and to Y for the crate drop in
 * Territory.playConquerAnimation. Its b override also plays the woosh sound, and its per-update
 * override also calls box.f.
 */
package com.zentador.blitzwars.board.marker;

import org.andengine.c.a.n;
import org.andengine.c.c_2;

class WooshMoveModifier extends n {
	final Territory territory;

	WooshMoveModifier(Territory territory, float pDuration, float pFromY,
			float pToY) {
		super(pDuration, pFromY, pToY);
		this.territory = territory;
	}

	@Override
	protected void b(final c_2 pEntity) {
		super.b(pEntity);
		territory.context.getSoundManager().playSound("woosh");
	}

	@Override
	protected void a(c_2 pEntity, float pSecondsElapsed,
			float pValue) {
		super.a(pEntity, pSecondsElapsed, pValue);
		// With pValue 494 and box.d_() 64, the value passed is 658, and the int cast drops any
		// fraction.
		territory.box.f((int) (100 + pValue + territory.box
				.d_()));
	}
}
