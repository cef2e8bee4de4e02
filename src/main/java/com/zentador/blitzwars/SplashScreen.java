/*
 * Launcher activity that fills the screen with an ImageView showing an image read from the app's
 * assets, then posts a launch runnable on its own Handler after a fixed delay. onBackPressed does
 * not call super, so the default finish never runs while the splash shows.
 */
package com.zentador.blitzwars;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

/**
 * The launcher: shows the splash image briefly, then SplashLaunchRunnable starts BlitzActivity.
 * Back while the splash shows posts SplashNoopRunnable, so the launch is not cut short.
 */
public class SplashScreen extends Activity {

	/**
	 * One second: the tests step the main looper by two or five seconds, which is enough to pass
	 * it.
	 */
	private static final long SPLASH_MILLIS = 1000;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ImageView view = new ImageView(this);
		try {
			view.setImageDrawable(Drawable.createFromStream(getAssets().open("gfx/splash02.jpg"), null));
		} catch (final Exception e) {
		}
		setContentView(view);
		// The Handler was created on the main thread, so the runnable runs only when the main
		// looper's clock passes the delay.
		handler.postDelayed(new SplashLaunchRunnable(this), SPLASH_MILLIS);
	}

	@Override
	public void onBackPressed() {
		handler.post(new SplashNoopRunnable(this));
	}
}
