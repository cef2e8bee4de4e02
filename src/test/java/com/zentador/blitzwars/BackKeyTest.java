/*
 * Walks through the game states with the Menu and Back keys, checking after each key whether the
 * activity consumed it and which state number the game reports.
 */
package com.zentador.blitzwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

	@Test
	public void backAndMenuKeysActAsTheCurrentStateDecides() {
		GameDriver driver = GameDriver.start();
		assertTrue(driver.key(KeyEvent.KEYCODE_MENU));
		assertEquals(0, driver.state());
		// options, settings, credits and high scores go back to the title
		for (int button : new int[] { 3, 1, 6, 2 }) {
			driver.press(button);
			assertTrue(driver.state() != 0);
			assertTrue(driver.key(KeyEvent.KEYCODE_BACK));
			assertEquals(0, driver.state());
		}

		// Button 0 leads to state 4, where Back is not consumed; after four seconds the game
		// reaches state 13 on its own.
		driver.press(0);
		assertEquals(4, driver.state());
		assertFalse(driver.key(KeyEvent.KEYCODE_BACK));
		GameDriver.step(4f);
		assertEquals(13, driver.state());
		driver.press(1);
		assertEquals(14, driver.state());
		// From 14, two unconsumed Backs step back to 13 and then to 3; in state 3 Back is consumed
		// and alternates between 3 and 7.
		assertFalse(driver.key(KeyEvent.KEYCODE_BACK));
		assertEquals(13, driver.state());
		assertFalse(driver.key(KeyEvent.KEYCODE_BACK));
		assertEquals(3, driver.state());
		assertTrue(driver.key(KeyEvent.KEYCODE_BACK));
		assertEquals(7, driver.state());
		assertTrue(driver.key(KeyEvent.KEYCODE_BACK));
		assertEquals(3, driver.state());
	}
}
