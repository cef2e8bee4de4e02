/*
 * This timer callback is registered at 1.9 in playConquerAnimation. When it fires, it shakes the
 * camera and plays the crate-crack sound positioned at the box.
 */
package com.zentador.blitzwars.board.marker;

class CrateCrackListener implements org.andengine.b.b.b.a {
	final Territory territory;

	CrateCrackListener(Territory territory) {
		this.territory = territory;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerModifier) {
		territory.context.getCamera()
				.startShake(.5f, 1.5f);
		territory.context.getSoundManager().playSoundAt("cratecrack", 1,
				territory.box);
	}
}
