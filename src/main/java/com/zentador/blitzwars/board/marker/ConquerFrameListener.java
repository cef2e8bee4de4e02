/*
 * These are the callbacks for the box animation started by ConquerDelayListener. One callback
 * calls a_(false) and j(true) on the box, the same pair Territory.reset uses. Another places the
 * moving unit on the new coordinate and gives it a RouteSprite along the displaced snake. The
 * remaining two callbacks are empty.
 */
package com.zentador.blitzwars.board.marker;

import com.zentador.blitzwars.board.route.RouteSprite;
import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class ConquerFrameListener implements b_2 {
	final ConquerDelayListener delay;

	ConquerFrameListener(ConquerDelayListener delay) {
		this.delay = delay;
	}

	@Override
	public void a(a_2 pAnimatedSprite) {
		delay.territory.box.a_(false);
		delay.territory.box.j(true);
	}

	@Override
	public void a(a_2 pAnimatedSprite,
			int pFrameIndex) {
		// The unit is put at the displaced snake's head before its route sprite is attached.
		delay.territory.unitsOnMove.setLocation(delay.coord);
		delay.territory.unitsOnMove.j(false);
		delay.territory.unitsOnMove.a_(true);
		// This uses float division, so a snake of size 7 gives 3.5 rather than 3.
		delay.territory.unitsOnMove.a(new RouteSprite(
				delay.action, delay.snake.getSize() / 2.0F,
				delay.snake, delay.territory.unitsOnMove));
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
