/*
 * Drives the real app under Robolectric. start launches SplashScreen, follows its started intent
 * to BlitzActivity and advances the main looper so that the engine runs. The instance methods then
 * send key and touch events to that activity. Time passes only through step, so every helper that
 * acts ends with a step, which lets the engine handle the event before the caller checks anything.
 */
package com.zentador.blitzwars;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zentador.blitzwars.core.GameContext;

import java.io.File;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Starts the app from its launcher activity, steps engine time and touches the screen. */
public final class GameDriver {
	public final BlitzActivity activity;
	public final GameContext game;

	private GameDriver(BlitzActivity activity) {
		this.activity = activity;
		this.game = activity.game;
	}

	/** Launches SplashScreen, follows it to BlitzActivity and runs the engine past initialize(). */
	public static GameDriver start() {
		// The host creates the app's database folder; the game copies its database there.
		new File("/data/data/com.zentador.blitzwars/databases").mkdirs();
		// Each launch is a new process on a device, so the font path a former run set is gone.
		org.andengine.opengl.a.b.a("");
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Five seconds pass SplashScreen's one-second delay, so its launch intent has been started
		// by now.
		step(5f);
		Intent next = shadowOf(splash).getNextStartedActivity();
		GameDriver driver = new GameDriver(Robolectric.buildActivity(BlitzActivity.class, next).setup().get());
		// Two more seconds let the loading scene give way to the game state; StartUpTest shows
		// that the state is still null right after setup.
		step(2f);
		return driver;
	}

	/** Advances the main looper's clock: the engine ticks every frame meanwhile. */
	public static void step(float seconds) {
		// Seconds are cut down to whole milliseconds: 0.05f gives 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public byte state() {
		return game.getGameState().getCurrentState();
	}

	/** One touch action at camera coordinates (960x640), through the activity's content view. */
	public void touch(int action, float x, float y) {
		View view = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Camera coordinates are scaled to view pixels. A view with no size yet gets a factor of
		// 1. For a 1920x1280 view, x = 480 becomes 960.
		float sx = view.getWidth() > 0 ? view.getWidth() / 960f : 1f;
		float sy = view.getHeight() > 0 ? view.getHeight() / 640f : 1f;
		long now = SystemClock.uptimeMillis();
		// The down time and the event time are the same; the last argument is the meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		step(0.05f);
	}

	/** A tap: down, then up, at camera coordinates. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the centre of button id where the current state's screen placed it, then lets the screens move. */
	public void press(int id) {
		// The button is looked up in the state that is current now, so press only works while the
		// wanted screen is showing.
		com.zentador.blitzwars.menu.LevelButton button = game.getGameState().getState(state()).getButton(id);
		tap(button.sceneX() + button.c_() / 2, button.sceneY() + button.d_() / 2);
		step(1f);
	}

	/** A key press (down and up) on the activity; returns whether the down event was consumed. */
	public boolean key(int keyCode) {
		// Only the result of the down event is returned; the up event is still sent, so the key is
		// released before time advances.
		boolean consumed = activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
		step(1f);
		return consumed;
	}
}
