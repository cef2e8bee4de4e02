/*
 * Builds the texture atlas list from the textureAtlases table, one atlas per row. Each atlas is
 * sized by the row's width and height, and its pixel format and option come from the
 * textureOptions code. TextureLoader later looks atlases up by textureAtlasId - 1, so list
 * positions must match _id.
 */
package com.zentador.blitzwars.database;

import android.database.Cursor;

import java.util.ArrayList;

import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.e;
import org.andengine.opengl.c.f;

/*
 * reads database file for texture atlas info
 * 
 * database formatted by atlas id, width, height
 * and texture options code
 */
public class AtlasLoader {
	// methods
	public static ArrayList<a_2> loadAtlases(
			e textureManager, DatabaseHelper database) {
		ArrayList<a_2> atlases = new ArrayList<a_2>();

		Cursor cursor = database.query("SELECT * FROM textureAtlases");

		// A do-while body runs before any row check, so the table needs at least one row; query()
		// has already moved to the first.
		do {
			// _id is 1-based; rows must arrive in _id order without gaps, since add(index, ...)
			// throws when index exceeds the list size.
			int index = cursor.getInt(cursor.getColumnIndex("_id")) - 1;
			int width = cursor.getInt(cursor.getColumnIndex("width"));
			int height = cursor.getInt(cursor.getColumnIndex("height"));
			int option = cursor.getInt(cursor.getColumnIndex("textureOptions"));

			// A code outside 0 to 7 adds nothing, so a later row's index would then exceed the
			// list size.
			switch (option) {
			case 0:
				atlases.add(index, new a_2(textureManager, width, height,
						org.andengine.opengl.c.b.a.RGBA_8888, f.a));
				break;

			case 1:
				atlases.add(index, new a_2(textureManager, width, height,
						org.andengine.opengl.c.b.a.RGBA_8888, f.b));
				break;

			case 2:
				atlases.add(index, new a_2(textureManager, width, height,
						org.andengine.opengl.c.b.a.RGBA_4444, f.b));
				break;

			case 3:
				atlases.add(index, new a_2(textureManager, width, height,
						org.andengine.opengl.c.b.a.RGB_565, f.b));
				break;

			case 4:
				atlases.add(index, new a_2(textureManager, width, height,
						org.andengine.opengl.c.b.a.RGBA_8888, f.e));
				break;

			case 5:
				atlases.add(index, new a_2(textureManager, width, height,
						org.andengine.opengl.c.b.a.RGBA_8888, f.f));
				break;

			case 6:
				atlases.add(index, new a_2(textureManager, width, height,
						org.andengine.opengl.c.b.a.RGBA_8888, f.g));
				break;

			case 7:
				atlases.add(index, new a_2(textureManager, width, height,
						org.andengine.opengl.c.b.a.RGBA_8888, f.h));
				break;
			}


		} while (cursor.moveToNext());

		// Closes the helper's connection too, so each loader opens a fresh one through query().
		cursor.close();
		database.close();

		return atlases;
	}
}
