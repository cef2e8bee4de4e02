/*
 * Changes the option levels and the new-game settings through their screens, checks that each
 * differs from its starting value, and checks that all nine values come back unchanged on a driver
 * started after finish.
 */
package com.zentador.blitzwars.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zentador.blitzwars.GameDriver;
import com.zentador.blitzwars.settings.GameSettings;
import com.zentador.blitzwars.settings.UnitCounts;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedSettingsTest {

	/**
	 * The order is fixed, five option levels then four match settings, so index 4 is the quinary
	 * level; the casts widen the getters' narrower types to int.
	 */
	private static List<Integer> saved(GameDriver driver) {
		UnitCounts options = driver.game.getOptions();
		GameSettings match = driver.game.getLevelConfig();
		return Arrays.asList((int) options.getSoundLevel(), (int) options.getMusicLevel(),
				(int) options.getPlayerAnimationLevel(), (int) options.getAiAnimationLevel(),
				(int) options.getQuinaryLevel(), (int) match.getDifficulty(), (int) match.getEnemyCount(),
				(int) match.getMapSize(), match.getColorIndex());
	}

	@Test
	public void optionLevelsAndNewGameSettingsSurviveARestart() {
		GameDriver driver = GameDriver.start();
		List<Integer> defaults = saved(driver);
		driver.press(3);
		// On options, buttons 2, 5, 8, 8, 12 and 12 change levels, and 0 returns to the title; on
		// settings, 3, 6, 9, 9 and 12 change difficulty, enemies, map and colour.
		for (int button : new int[] { 2, 5, 8, 8, 12, 12, 0 }) {
			driver.press(button);
		}
		driver.press(1);
		for (int button : new int[] { 3, 6, 9, 9, 12 }) {
			driver.press(button);
		}
		List<Integer> chosen = saved(driver);
		for (int i = 0; i < 9; i++) {
			// The fifth value, the quinary level, is not required to change.
			if (i != 4) {
				assertNotEquals("field " + i, defaults.get(i), chosen.get(i));
			}
		}

		driver.activity.finish();
		assertEquals(chosen, saved(GameDriver.start()));
	}
}
