// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;

public class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	public static a_2 a(c fontManager, org.andengine.opengl.c.e textureManager, int width, int height, AssetManager assets,
			String name, float size, boolean antiAlias, int color) {
		return a(fontManager, (org.andengine.opengl.c.a.c) null, assets, name, size, antiAlias, color);
	}

	/**
	 * Only checks that the asset opens; no glyphs are rendered into the texture.
	 */
	public static a_2 a(c fontManager, org.andengine.opengl.c.a.c texture, AssetManager assets, String name, float size,
			boolean antiAlias, int color) {
		try {
			assets.open(basePath + name).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("missing font asset: " + basePath + name, e);
		}
		return new a_2(size);
	}
}
