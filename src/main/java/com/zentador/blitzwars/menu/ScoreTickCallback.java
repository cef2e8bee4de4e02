/*
 * Runs on each ScoreCounter tick: it beeps and shows current, then either stops and runs the
 * listener, or adds the step and caps it at the target. Example: a target of 5 with a step of 3
 * shows 0, 3 and 5, and stops on the third tick. A target of 0 stops on the first tick.
 */
package com.zentador.blitzwars.menu;

import org.andengine.b.b.b.a;
import org.andengine.b.b.b.b;

class ScoreTickCallback implements a {
	final ScoreCounter counter;
	ScoreTickCallback(final ScoreCounter counter)
	{
		this.counter = counter;
	}
	

	@Override
	public void a(final b pTimerHandler) {        
		counter.soundManager.playSound("beep");
		counter.showValue(counter.current);
		// Stop at target value
		if (counter.current == counter.target) {
			counter.b(pTimerHandler);
			if (counter.listener != null) counter.listener.execute();
		} else {
			// keep counting
			counter.current += counter.increment;
			if (counter.current >= counter.target) counter.current = counter.target;
		}
}
}
