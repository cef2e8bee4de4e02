package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.input.Callback;

/**
 * The {@link Callback} that reveals the next row on the {@link StatisticsScreen}.
 *
 * @see StatisticsScreen#ticker
 */
class StatisticsTicker extends Callback {
	
	/** The owner. */
	final StatisticsScreen owner;

	/**
	 * Instantiates a new statistics ticker.
	 *
	 * @param statisticsScreen the statistics screen
	 */
	StatisticsTicker(final StatisticsScreen statisticsScreen) {
		owner = statisticsScreen;
	}

	/* (non-Javadoc)
	 * @see com.zentador.blitzwars.input.Callback#execute()
	 */
	@Override
	public void execute() {
		// The bound 11 equals the number of counters, so the last counter's completion does not
		// index past the array.
		if (owner.revealedRows < 11) {
			owner.revealNextRow();
		}
	}

}
