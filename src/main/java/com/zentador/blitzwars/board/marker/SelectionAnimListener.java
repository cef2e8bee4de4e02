/*
 * These are the callbacks for the conquer sprite animation that positionConquer starts. One
 * callback calls a_(false) and j(true) on the conquer sprite. The per-frame callback calls
 * a_(true) on it and plays the dust sound at the animated sprite passed in. The two loop and
 * frame-change callbacks do nothing.
 */
package com.zentador.blitzwars.board.marker;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class SelectionAnimListener implements b_2 {
	final Territory territory;

	SelectionAnimListener(Territory territory) {
		this.territory = territory;
	}

	@Override
	public void a(a_2 pAnimatedSprite) {
		territory.conquerSprite.a_(false);
		territory.conquerSprite.j(true);
	}

	@Override
	public void a(a_2 pAnimatedSprite,
			int pFrameIndex) {
		territory.conquerSprite.a_(true);
		territory.context.getSoundManager().playSoundAt("dust", 0,
				pAnimatedSprite);
	}

	@Override
	public void a(a_2 pAnimatedSprite,
			int pOldFrameIndex,
			int pNewFrameIndex) {

	}

	@Override
	public void b(a_2 pAnimatedSprite,
			int pRemainingLoopCount,
			int pInitialLoopCount) {

	}

}
