/*
 * Each timer tick seeds a Random with the current time times seed, feeds the radar's static layer
 * two booleans and a level, then calls startPulse with seed minus one.
 */
package com.zentador.blitzwars.battle.hud;

import java.util.Random;

import org.andengine.b.b.b.a;
import org.andengine.b.b.b.b;

class RandomizeCallback implements a {
	final RadarView radar;

	final int seed;

	RandomizeCallback(final RadarView radar, final int seed) {
		super();
		this.radar = radar;
		this.seed = seed;
	}

	@Override
	public void a(final b pTimerHandler) {
		final Random rand = new Random(System.currentTimeMillis() * this.seed);
		this.radar.staticLayer.d(rand.nextBoolean(), rand.nextBoolean());
		float level = rand.nextFloat();

		// A draw such as 0.12 becomes 0.4, so the level is never below 0.3.
		if (level < 0.3) level = 0.4f;

		this.radar.staticLayer.c(level);
		radar.startPulse(this.seed - 1);
	}
}
