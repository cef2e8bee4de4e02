package com.zentador.blitzwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	@Test
	public void launcherReachesTheTitleScreenWithItsMusic() {
		GameDriver driver = GameDriver.start();
		assertEquals(0, driver.state());
		assertTrue(driver.game.getGameState().getState((byte) 0).P());
		assertFalse(driver.activity.s().getMusics().isEmpty());
		assertTrue(driver.activity.s().getMusics().get(0).j());
	}
}
