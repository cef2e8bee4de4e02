/*
 * Subclass of the modifier whose overridden hook a hides its owning StatusDisplay, and with it the
 * display's three child elements, through a_(false).
 */
package com.zentador.blitzwars.battle.unit;

import org.andengine.c.c_2;

class HideOnFinishModifier extends org.andengine.c.a.a {

	final StatusDisplay owner;
	
	HideOnFinishModifier(StatusDisplay owner, float pDuration, float pFromValue, float pToValue) {
		super(pDuration, pFromValue, pToValue);
		
		this.owner = owner;
	}

	@Override
	protected void a(final c_2 pIEntity) {
		owner.a_(false);
	}

}
