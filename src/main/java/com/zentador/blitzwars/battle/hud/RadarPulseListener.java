/*
 * Listener for RadarView's repeating pulse modifier. Callback a hides the pulse layer and runs a 2
 * s grid modifier from 1.0 to 0.1. It then schedules RadarPulseEndListener after 2.5 s, which
 * restarts the pulse animation.
 */
package com.zentador.blitzwars.battle.hud;

import org.andengine.c.c_2;

/**
 * RadarPulseListener fades the pulse and grid layers in and out.
 */
class RadarPulseListener implements org.andengine.c.a.j {
	final RadarView radar;

	RadarPulseListener(RadarView radar) {
		this.radar = radar;
	}

	@Override
	public void a(org.andengine.e.h.h<c_2> modifier, c_2 item) {
		radar.pulseLayer.a_(false);
		radar.gridLayer.a(new org.andengine.c.a.a(2.0f, 1.0f, 0.1f));

		radar.pulseLayer.a(
				new org.andengine.b.b.b.b(
						2.5f, new RadarPulseEndListener(this)));
	}

	@Override
	public void b(org.andengine.e.h.h<c_2> modifier, c_2 item) {
		// b shows the pulse layer again, with modifiers on both the pulse and grid layers.
		radar.pulseLayer.a_(true);
		radar.pulseLayer.a(new org.andengine.c.a.a(0.5f, 1.0f, 0.0f));
		radar.gridLayer.a(new org.andengine.c.a.a(0.4f, 0.1f, 1.0f));
	}
}
