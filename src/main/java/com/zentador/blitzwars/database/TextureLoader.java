/*
 * Cuts every texture region listed in the textures table out of the atlases built by AtlasLoader
 * and returns them keyed by internalName. Each row names a file, the atlas it goes into, its x and
 * y position there, and its column and row count.
 */
package com.zentador.blitzwars.database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.c.f;
import org.andengine.opengl.c.e;

/*
 * reads database file for texture info
 * 
 * database formatted by internal name, file name, atlas id,
 * x location, y location, columns, and rows
 */
public class TextureLoader {
	// methods
	public static HashMap<String, f> loadTextures(
			Context application, e textureManager,
			ArrayList<a_2> atlases, DatabaseHelper database) {
		Cursor cursor = database.query("SELECT * FROM textures");
		int count = cursor.getCount();
		HashMap<String, f> textures = new HashMap<String, f>(cursor
				.getCount(), 1);

		for (int a = 0; a < count; a++) {
			// textureAtlasId is 1-based, matching AtlasLoader placing _id n at position n - 1;
			// e.g. id 1 reads atlases.get(0).
			int index = cursor.getInt(cursor.getColumnIndex("textureAtlasId"));
			int rows = cursor.getInt(cursor.getColumnIndex("rows"));
			int columns = cursor.getInt(cursor.getColumnIndex("columns"));
			int x = cursor.getInt(cursor.getColumnIndex("xPosition"));
			int y = cursor.getInt(cursor.getColumnIndex("yPosition"));
			String internalName = cursor.getString(cursor.getColumnIndex("internalName"));
			String fileName = cursor.getString(cursor.getColumnIndex("fileName"));

			// A repeated internalName overwrites the earlier entry.
			textures.put(
					internalName,
					org.andengine.opengl.c.a.a.b.a(
							atlases.get(index - 1), application, fileName, x, y,
							columns, rows));

			cursor.moveToNext();
		}

		cursor.close();
		database.close();

		return textures;
	}
}
