package com.zentador.blitzwars.battle.hud;

/**
 * Restarts the pulse animation when the radar sequence ends.
 */
class RadarPulseEndListener implements org.andengine.b.b.b.a {
	final RadarPulseListener pulse;

	RadarPulseEndListener(RadarPulseListener pulse) {
		this.pulse = pulse;
	}

	@Override
	public void a(org.andengine.b.b.b.b ph) {
		pulse.radar.pulseLayer.Z();
		pulse.radar.pulseLayer.Y();
		// This restarts the same pulseAnimation and hands it back to pulseLayer, so the cycle
		// repeats.
		pulse.radar.pulseAnimation.d();
		pulse.radar.pulseLayer.a(pulse.radar.pulseAnimation);
	}
}
