package com.zentador.blitzwars.action;

import com.zentador.blitzwars.constants.GameTables;

/**
 * Steps glowFrame on each tick, wrapping at craterCount. At zoomFrame it unregisters the glow timer,
 * so stepGlow can register it again.
 */
class GlowTickListener implements org.andengine.b.b.b.a {
	final com.zentador.blitzwars.action.TouchHandler touchHandler;

	GlowTickListener(com.zentador.blitzwars.action.TouchHandler eventHandler) {
		touchHandler = eventHandler;
	}

	@Override
	public void a(org.andengine.b.b.b.b timerHandler) {
		touchHandler.glowFrame++;
		if (touchHandler.glowFrame == GameTables.craterCount) {
			touchHandler.glowFrame = 0;
		}
		touchHandler.game.getMap().hideCraterLater(touchHandler.glowFrame);
		if (touchHandler.glowFrame == touchHandler.zoomFrame) {
			touchHandler.glowActive = false;
			touchHandler.context.getMatchScene().b(touchHandler.glowTimer);
		}
	}
}
