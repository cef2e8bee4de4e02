package com.zentador.blitzwars.screens;

import org.andengine.c.c_2;

/**
 * Attached to the +165 move in openActionBar. a() shows the action bar, and b() calls a_(true) on
 * it.
 */
class HudMoveListener implements org.andengine.c.a.j {

	final HudScreen owner;

	HudMoveListener(HudScreen p_HudScreen) {
		owner= p_HudScreen;
	}

	@Override
	public void a(org.andengine.e.h.h<c_2> pModifier, c_2 pItem) {
		owner.actionBar.show();
	}

	@Override
	public void b(org.andengine.e.h.h<c_2> pModifier, c_2 pItem) {
		owner.actionBar.a_(true);
	}
}
