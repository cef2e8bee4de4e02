/*
 * Modifier that HudScreen.closeActions attaches to the action bar, moving it from f_() to f_()
 * minus 165. Its a() hook calls a_(false) and j(true) on the bar, and b() calls hide().
 */
package com.zentador.blitzwars.screens;

import org.andengine.c.c_2;

class HudSlideOutModifier extends org.andengine.c.a.m {

	final HudScreen owner;

	HudSlideOutModifier(HudScreen p_HudScreen, float pDuration, float pFromY, float pToY) {
		super(pDuration, pFromY, pToY);
		owner= p_HudScreen;
	}

	@Override
	protected void a(c_2 pItem) {
		onSlideOutBegin(pItem);
	}

	protected void onSlideOutEnd(c_2 pItem) {
		owner.actionBar.hide();
	}

	@Override
	protected void b(c_2 pItem) {
		onSlideOutEnd(pItem);
	}

	protected void onSlideOutBegin(c_2 pItem) {
		owner.actionBar.a_(false);
		owner.actionBar.j(true);
	}
}
