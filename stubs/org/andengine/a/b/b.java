// Stand-in for the game's engine, written from the game's calls; it plays nothing.
package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

public class b {
	private static String basePath = "";

	public static void a(String path) {
		// Unlike AndEngine, no trailing-'/' check is made.
		basePath = path;
	}

	public static a_2 a(c manager, Context context, String name) throws IOException {
		context.getAssets().open(basePath + name).close();
		a_2 music = new a_2(basePath + name);
		manager.getMusics().add(music);
		return music;
	}
}
