/*
 * Loads every font listed in the fonts table into a map keyed by internalName. Each row gets its
 * own square atlas from createAtlas(), sized by atlasSize and configured by the atlasOption code.
 * The font is built from the named asset file at fontSize. The helper's connection is closed at
 * the end, so the next loader's query() opens a new one.
 */
package com.zentador.blitzwars.database;

import android.content.res.AssetManager;
import android.database.Cursor;

import java.util.HashMap;

import org.andengine.opengl.a.a_2;
import org.andengine.opengl.c.e;
import org.andengine.opengl.c.f;

/*
 * reads database file for font info
 * 
 * database formatted by internal name, file name, font size,
 * atlas size, atlas option code
 */
public class FontLoader {
	// methods
	public static HashMap<String, a_2> loadFonts(
			DatabaseHelper database, org.andengine.opengl.a.c fontManager, e textureManager,
			AssetManager assets) {
		Cursor cursor = database.query("SELECT * FROM fonts");
		int count = cursor.getCount();
		// Capacity equals the row count with load factor 1, so the map holds every font without
		// resizing.
		HashMap<String, a_2> fonts = new HashMap<String, a_2>(cursor
				.getCount(), 1);

		// Steps row by row, calling moveToNext() at the end of each pass; an empty table skips the
		// loop and returns an empty map.
		for (int a = 0; a < count; a++) {
			int option = cursor.getInt(cursor.getColumnIndex("atlasOption"));
			int atlasSize = cursor.getInt(cursor.getColumnIndex("atlasSize"));
			int fontSize = cursor.getInt(cursor.getColumnIndex("fontSize"));
			String internalName = cursor.getString(cursor.getColumnIndex("internalName"));
			String fileName = cursor.getString(cursor.getColumnIndex("fileName"));

			a_2 font = org.andengine.opengl.a.b.a(
					fontManager, createAtlas(textureManager,
							atlasSize, option), assets, fileName, fontSize, true,
							org.andengine.e.d.a.j);

			font.d();

			// A repeated internalName replaces the earlier font.
			fonts.put(internalName, font);
			cursor.moveToNext();
		}

		cursor.close();
		database.close();

		return fonts;
	}

	/**
	 * Returns a square atlas of atlasSize by atlasSize; unknown codes fall back to the same option
	 * as code 0, so it never returns null.
	 */
	private static org.andengine.opengl.c.a.c createAtlas(
			e textureManager, int atlasSize,
			int option) {
		org.andengine.opengl.c.a.a.a_2 atlas = null;

		switch (option) {
		case 0:
			atlas = new org.andengine.opengl.c.a.a.a_2(textureManager,
					atlasSize, atlasSize, f.a);
			break;

		case 1:
			atlas = new org.andengine.opengl.c.a.a.a_2(textureManager,
					atlasSize, atlasSize, f.b);
			break;

		case 2:
			atlas = new org.andengine.opengl.c.a.a.a_2(textureManager,
					atlasSize, atlasSize, f.c);
			break;

		case 3:
			atlas = new org.andengine.opengl.c.a.a.a_2(textureManager,
					atlasSize, atlasSize, f.d);
			break;

		case 4:
			atlas = new org.andengine.opengl.c.a.a.a_2(textureManager,
					atlasSize, atlasSize, f.e);
			break;

		case 5:
			atlas = new org.andengine.opengl.c.a.a.a_2(textureManager,
					atlasSize, atlasSize, f.f);
			break;

		case 6:
			atlas = new org.andengine.opengl.c.a.a.a_2(textureManager,
					atlasSize, atlasSize, f.g);
			break;

		case 7:
			atlas = new org.andengine.opengl.c.a.a.a_2(textureManager,
					atlasSize, atlasSize, f.h);
			break;

		default:
			atlas = new org.andengine.opengl.c.a.a.a_2(textureManager,
					atlasSize, atlasSize, f.a);
			break;
		}

		return atlas;
	}
}
