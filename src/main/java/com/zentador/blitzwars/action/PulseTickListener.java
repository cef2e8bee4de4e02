/*
 * Timer callback for pulseTimer. Each tick advances pulseFrame, wrapping to 0 at craterCount, and
 * passes it to hideCraterLater. When pulseFrame reaches pulseEnd, it clears the shared glowActive
 * flag and passes pulseTimer to the match scene's b.
 */
package com.zentador.blitzwars.action;

import com.zentador.blitzwars.constants.GameTables;

class PulseTickListener implements org.andengine.b.b.b.a {
	final com.zentador.blitzwars.action.TouchHandler touchHandler;

	PulseTickListener(com.zentador.blitzwars.action.TouchHandler eventHandler) {
		touchHandler = eventHandler;
	}

	@Override
	public void a(org.andengine.b.b.b.b timerHandler) {
		touchHandler.pulseFrame++;
		if (touchHandler.pulseFrame == GameTables.craterCount) {
			touchHandler.pulseFrame = 0;
		}
		touchHandler.game.getMap().hideCraterLater(touchHandler.pulseFrame);
		if (touchHandler.pulseFrame == touchHandler.pulseEnd) {
			touchHandler.glowActive = false;
			touchHandler.context.getMatchScene().b(touchHandler.pulseTimer);
		}
	}
}
