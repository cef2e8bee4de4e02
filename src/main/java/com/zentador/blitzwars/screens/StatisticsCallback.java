package com.zentador.blitzwars.screens;

/**
 * The callback for animating the {@link StatisticsScreen} numbers.
 *
 * @see StatisticsScreen#clearChildren()
 */
class StatisticsCallback implements org.andengine.b.b.b.a {

	/** The owner. */
	final StatisticsScreen owner;

	/**
	 * Instantiates a new statistics callback.
	 *
	 * @param menu the menu
	 */
	StatisticsCallback(final StatisticsScreen menu) {
		owner = menu;
	}

	/* (non-Javadoc)
	 * @see org.andengine.b.b.b.a#a(org.andengine.b.b.b.b)
	 */
	@Override
	public void a(final org.andengine.b.b.b.b pTimerHandler) {
		// Fires once after the timer and reveals the first row. StatisticsTicker chains the rest.
		owner.revealNextRow();
	}
}
