/*
 * Checks that pressing button 3 on the title sends three tracker hits: a user button event
 * labelled Options, a screen view of OPTIONS, and a timing of the time spent on TITLE that is
 * above zero.
 */
package com.zentador.blitzwars;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void titleToOptionsReportsTheButtonTheScreenViewAndTheTimeOnTheTitle() {
		GameDriver driver = GameDriver.start();
		List<Map<String, String>> hits = driver.game.getTracker().getHits();
		// Clearing drops the hits sent during start-up, so only hits caused by the press are
		// examined.
		hits.clear();
		driver.press(3);

		boolean event = false, view = false, timing = false;
		// Each flag becomes true once any hit matches, so the order of the hits does not matter; a
		// failure message lists them all.
		for (Map<String, String> hit : hits) {
			event |= "event".equals(hit.get("type")) && "user".equals(hit.get("category"))
					&& "button".equals(hit.get("action")) && "Options".equals(hit.get("label"));
			view |= "appview".equals(hit.get("type")) && "OPTIONS".equals(hit.get("&cd"));
			timing |= "timing".equals(hit.get("type")) && "screen".equals(hit.get("category"))
					&& "TITLE".equals(hit.get("name")) && Long.parseLong(hit.get("interval")) > 0;
		}
		assertTrue(hits.toString(), event && view && timing);
	}
}
