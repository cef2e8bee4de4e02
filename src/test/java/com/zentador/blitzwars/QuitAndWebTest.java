/*
 * Checks two ways out of the title screen and the web buttons. Back on the title and button 4 both
 * leave the activity finishing. Button 5 on the title and button 2 on the state 7 screen both
 * start a VIEW intent for the market URL taken from resources.
 */
package com.zentador.blitzwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuitAndWebTest {

	@Test
	public void backOnTheTitleAndTheExitButtonFinishTheActivity() {
		GameDriver driver = GameDriver.start();
		assertTrue(driver.key(KeyEvent.KEYCODE_BACK));
		assertTrue(driver.activity.isFinishing());

		// A second start is needed because the first activity is already finishing.
		driver = GameDriver.start();
		assertFalse(driver.activity.isFinishing());
		driver.press(4);
		assertTrue(driver.activity.isFinishing());
	}

	@Test
	public void webButtonsOfTitleAndPauseOpenTheMarketPage() {
		GameDriver driver = GameDriver.start();
		Uri market = Uri.parse(driver.activity.getString(R.string.marketPlaceUrl));
		driver.press(5);
		assertMarketPage(driver, market);

		// Button 0, four seconds, then buttons 0 and 1 reach state 7, the state where BackKeyTest
		// also sees Back toggle.
		driver.press(0);
		GameDriver.step(4f);
		driver.press(0);
		driver.press(1);
		assertEquals(7, driver.state());
		driver.press(2);
		assertMarketPage(driver, market);
		// Opening the page leaves the game in state 7.
		assertEquals(7, driver.state());
	}

	private static void assertMarketPage(GameDriver driver, Uri market) {
		// getNextStartedActivity takes the intent off the recorded queue, so each call checks the
		// intent of the press just made.
		Intent intent = shadowOf(driver.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(market, intent.getData());
	}
}
