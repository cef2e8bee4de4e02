/*
 * This callback hands the radar ring from pulseUp to pulseDown. It passes pulseDown to
 * radarRing.a, passes pulseUp to radarRing.b, then calls pulseUp.d(). ReversePulseListener does
 * the mirror step, so the two modifiers keep alternating.
 */
package com.zentador.blitzwars.board.marker;

import org.andengine.c.c_2;

class ForwardPulseListener implements org.andengine.c.a.j {
	final Territory territory;

	ForwardPulseListener(Territory territory) {
		this.territory = territory;
	}

	@Override
	public void a(
			org.andengine.e.h.h<c_2> pModifier,
			c_2 pItem) {
		territory.radarRing.a(territory.pulseDown);
		territory.radarRing.b(territory.pulseUp);
		territory.pulseUp.d();
	}

	@Override
	public void b(org.andengine.e.h.h<c_2> pModifier,
			c_2 pItem) {
	}
}
