package com.zentador.blitzwars.screens;

/**
 * The {@link VictoryCallback} switches the game state after a certain time.
 *
 * @see VictoryScreen#clearChildren()
 */
class VictoryCallback implements org.andengine.b.b.b.a {

	/** The owner. */
	final VictoryScreen owner;

	/**
	 * Instantiates a new victory callback.
	 *
	 * @param menu the menu
	 */
	VictoryCallback(final VictoryScreen menu) {
		owner = menu;
	}

	/* (non-Javadoc)
	 * @see org.andengine.b.b.b.a#a(org.andengine.b.b.b.b)
	 */
	@Override
	public void a(final org.andengine.b.b.b.b pTimerHandler) {
		// Runs once when the timer fires. 11 must match the state numbering used by the game
		// state.
		owner.game.getGameState().changeState((byte) 11);
	}
}
