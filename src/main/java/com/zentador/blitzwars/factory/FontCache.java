/*
 * Loads all fonts from the database through FontLoader once, at construction, and hands them out
 * by name afterwards.
 */
package com.zentador.blitzwars.factory;

import android.content.res.AssetManager;

import com.zentador.blitzwars.database.DatabaseHelper;
import com.zentador.blitzwars.database.FontLoader;

import java.util.HashMap;

import org.andengine.opengl.a.a_2;

public class FontCache 
{
	private HashMap<String, a_2> fonts;
	private final org.andengine.opengl.d.e vertexBufferObjectManager;
	
	public FontCache(org.andengine.opengl.a.c fontManager, org.andengine.opengl.c.e textureManager, 
			AssetManager assetManager, DatabaseHelper db, org.andengine.opengl.d.e vertexBufferObjectManager)
	{
		this.vertexBufferObjectManager = vertexBufferObjectManager;	
		
		// set font paths
		org.andengine.opengl.a.b.a("fonts/");
				
		// populate fonts
		fonts = FontLoader.loadFonts(db, fontManager, textureManager, assetManager);	
	}
	
	public a_2 getFont(String fontName)
	{
		// A name missing from the map returns null, and TextFactory passes that null straight into
		// the text it builds.
		return fonts.get(fontName);
	}
}
