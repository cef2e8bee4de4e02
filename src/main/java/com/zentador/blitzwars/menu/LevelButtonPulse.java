/*
 * A t whose a callback calls animatePulse on the button again when the listener's pulse flag is
 * true, which restarts the cycle. When the flag is false the chain ends here.
 */
package com.zentador.blitzwars.menu;

import org.andengine.c.a.t;
import org.andengine.c.c_2;

class  LevelButtonPulse extends t {
	final LevelButtonAnimListener listener;

	LevelButtonPulse(final LevelButtonAnimListener listener, final float pDuration, final float pFromScale,
			final float pToScale)
	{
		super(pDuration, pFromScale, pToScale);
		this.listener = listener;
	}
	@Override
	protected void a(final c_2 pItem) {
		// call the next animation
		if (listener.pulse)listener.button.animatePulse(listener.pulse);

	}
}
