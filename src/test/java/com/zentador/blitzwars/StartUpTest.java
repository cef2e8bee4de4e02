/*
 * Follows the launch step by step. After the splash delay, BlitzActivity first shows a
 * LoadingScene that carries the loadApp string and has no game state yet. Two seconds later state
 * 0 is current and a music track is listed.
 */
package com.zentador.blitzwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zentador.blitzwars.scenes.LoadingScene;

import java.io.File;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	@Test
	public void launcherShowsTheLoadingTextThenTheTitleScreenWithItsMusic() {
		// Does the same preparation as GameDriver.start, but steps time itself so that the loading
		// scene can be inspected before it is replaced.
		new File("/data/data/com.zentador.blitzwars/databases").mkdirs();
		// Each launch is a new process on a device, so the font path a former run set is gone.
		org.andengine.opengl.a.b.a("");
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Two seconds pass the splash's one-second delay, so its launch intent is available.
		GameDriver.step(2f);
		BlitzActivity activity = Robolectric.buildActivity(BlitzActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		assertTrue(activity.m().getScene() instanceof LoadingScene);
		boolean loadingText = false;
		// Only the scene's direct children are scanned, for a b_2 whose text equals the loadApp
		// string.
		for (a_2 child : activity.m().getScene().getChildren()) {
			loadingText |= child instanceof b_2
					&& activity.getString(R.string.loadApp).equals(((b_2) child).getText().toString());
		}
		assertTrue(loadingText);
		assertNull(activity.game.getGameState());

		// The loading scene's work finishes within these two seconds, after which the game state
		// exists.
		GameDriver.step(2f);
		assertEquals(0, activity.game.getGameState().getCurrentState());
		assertTrue(activity.game.getGameState().getState((byte) 0).P());
		assertFalse(activity.s().getMusics().isEmpty());
		assertTrue(activity.s().getMusics().get(0).j());
	}
}
