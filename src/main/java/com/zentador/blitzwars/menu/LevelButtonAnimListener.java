/*
 * Extends the pulse begun in animatePulse. One callback adds the reverse step, from (0.5, 0.5,
 * 0.5) back to (1, 1, 1), together with a LevelButtonPulse from 1.1 to 1.0. The other callback
 * adds a t from 1.0 to 1.1.
 */
package com.zentador.blitzwars.menu;

import org.andengine.c.a.t;
import org.andengine.c.c_2;

class LevelButtonAnimListener implements org.andengine.c.a.j {
	final LevelButton button;
	final boolean pulse;
	LevelButtonAnimListener(final LevelButton button, final boolean pulse)
	{
		this.button = button;
		this.pulse = pulse;
	}
	@Override
	public void a(final org.andengine.e.h.h<c_2> pModifier,
			final c_2 pItem) {

		button.a(new org.andengine.c.a.b(0.1f,
				new org.andengine.e.d.a(0.5f, 0.5f, 0.5f),
				new org.andengine.e.d.a(1f, 1f, 1f)));

		button.a(new LevelButtonPulse(this,0.1f, 1.1f, 1.0f));      
	}

	@Override
	public void b(
			final org.andengine.e.h.h<c_2> pModifier, final c_2 pItem) {

		button.a(new t(0.1f, 1.0f, 1.1f));

	} 

}
