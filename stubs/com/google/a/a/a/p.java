// Stand-in for the game's analytics client, written from the game's calls; it sends nothing.
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class p {
	private static p instance;

	public static synchronized p a(Context context) {
		if (instance == null) {
			instance = new p();
		}
		return instance;
	}

	public void a(Activity activity) {
		Log.i("Analytics", "activity start: " + activity.getClass().getSimpleName());
	}

	public void b(Activity activity) {
		Log.i("Analytics", "activity stop: " + activity.getClass().getSimpleName());
	}
}
