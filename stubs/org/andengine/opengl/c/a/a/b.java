// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	/**
	 * Only reads the image size; the atlas and x, y are ignored, so nothing is placed or
	 * bounds-checked.
	 */
	public static org.andengine.opengl.c.c.d a(a_2 atlas, Context context, String name, int x, int y) {
		BitmapFactory.Options size = readSize(context, name);
		return new org.andengine.opengl.c.c.d(size.outWidth, size.outHeight);
	}

	public static org.andengine.opengl.c.c.f a(a_2 atlas, Context context, String name, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = readSize(context, name);
		return new org.andengine.opengl.c.c.f((float) size.outWidth / columns, (float) size.outHeight / rows, columns, rows);
	}

	private static BitmapFactory.Options readSize(Context context, String name) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(basePath + name)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("missing image asset: " + basePath + name, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("unreadable image asset: " + basePath + name);
		}
		return options;
	}
}
