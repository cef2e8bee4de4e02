package com.zentador.blitzwars.screens;

import org.andengine.c.c_2;

/**
 * Used on the done button in openActionBar. The a() hook calls a_(false) and j(true) on the moved
 * item.
 */
class HudSlideInModifier extends org.andengine.c.a.n {

	final HudScreen owner;

	HudSlideInModifier(HudScreen p_HudScreen, float pDuration, float pFromY, float pToY) {
		super(pDuration, pFromY, pToY);
		owner= p_HudScreen;
	}

	@Override
	protected void a(c_2 pItem) {
		pItem.a_(false);
		pItem.j(true);
	}
}
