/*
 * Plays two quick matches and aborts each from the pause screen. It checks that each abort adds
 * exactly one entry, that the first and higher match stays ahead, and that a fresh start reloads
 * the same scores.
 */
package com.zentador.blitzwars.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.zentador.blitzwars.GameDriver;
import com.zentador.blitzwars.core.Stats;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {

	@Test
	public void scoresOfFinishedMatchesEnterTheTableAndSurviveARestart() {
		GameDriver driver = GameDriver.start();
		for (int match = 1; match <= 2; match++) {
			// Button 0 starts a quick battle, and four seconds reach the welcome page; then 0
			// enters play and 1 pauses.
			driver.press(0);
			GameDriver.step(4f);
			if (match == 1) {
				// The first match scores higher; the second, lower one still enters the table.
				driver.game.getBattle().getStats().recordKill();
				driver.game.getBattle().getStats().recordKill();
			}
			driver.press(0);
			driver.press(1);
			// exit, then confirm: the match ends aborted and the statistics show
			driver.press(3);
			driver.press(4);
			assertEquals(11, driver.state());
			// The table size matches the match count, so each aborted match adds exactly one
			// entry.
			assertEquals(match, driver.game.getHighScores().getScores().size());
			driver.key(KeyEvent.KEYCODE_BACK);
			assertEquals(10, driver.state());
			driver.key(KeyEvent.KEYCODE_BACK);
		}
		List<Stats> scores = driver.game.getHighScores().getScores();
		assertTrue(scores.get(0).getScore() > scores.get(1).getScore());

		driver.activity.finish();
		// Only the scores are compared after the restart, not the other figures.
		List<Stats> loaded = GameDriver.start().game.getHighScores().getScores();
		assertEquals(2, loaded.size());
		for (int i = 0; i < 2; i++) {
			assertEquals(scores.get(i).getScore(), loaded.get(i).getScore());
		}
	}
}
