/*
 * This callback is the mirror of ForwardPulseListener. It passes pulseUp to radarRing.a, passes
 * pulseDown to radarRing.b, then calls pulseDown.d(). The two listeners keep handing the ring back
 * and forth while highlighted.
 */
package com.zentador.blitzwars.board.marker;

import org.andengine.c.c_2;

class ReversePulseListener implements org.andengine.c.a.j {
	final Territory territory;

	ReversePulseListener(Territory territory) {
		this.territory = territory;
	}

	@Override
	public void a(
			org.andengine.e.h.h<c_2> pModifier,
			c_2 pItem) {
		territory.radarRing.a(territory.pulseUp);
		territory.radarRing.b(territory.pulseDown);
		territory.pulseDown.d();
	}

	@Override
	public void b(org.andengine.e.h.h<c_2> pModifier,
			c_2 pItem) {
	}
}
