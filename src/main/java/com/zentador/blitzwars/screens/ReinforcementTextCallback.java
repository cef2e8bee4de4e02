/*
 * For one option key, writes the ReinforcementScreen's text into its label, re-places the label,
 * and gives it a new modifier built with 0.4f; b does nothing.
 */
package com.zentador.blitzwars.screens;

import org.andengine.c.c_2;

class ReinforcementTextCallback implements org.andengine.c.a.j {
	final ReinforcementScreen screen;
	final int option;
	
	ReinforcementTextCallback(ReinforcementScreen screen, int option) {
		this.screen = screen;
		this.option = option;
	}
	
	@Override
	public void a(org.andengine.e.h.h<c_2> modifier, c_2 entity) {
		screen.label.a(screen.optionTexts[option]);
		screen.updateLabelPosition();
		screen.label.a(new org.andengine.c.a.g(0.4f));
	}
	@Override
	public void b(org.andengine.e.h.h<c_2> modifier, c_2 entity) {}
}
