/*
 * Subclass of u that StatusDisplay.playBounce builds around its two n modifiers; its overridden
 * hook a calls the superclass method d.
 */
package com.zentador.blitzwars.battle.unit;

import org.andengine.c.a.u;
import org.andengine.c.c_2;

class RestartOnFinishSequence extends u {

	final StatusDisplay owner;
	
	RestartOnFinishSequence(StatusDisplay owner, org.andengine.c.a.i... pEntityModifiers) {
		super(pEntityModifiers);
		
		this.owner = owner;
	}

	@Override
	protected void a(final c_2 pIEntity) {
		super.d();
	}

}
