package com.zentador.blitzwars.factory;

import android.content.Context;

import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.database.AtlasLoader;
import com.zentador.blitzwars.database.DatabaseHelper;
import com.zentador.blitzwars.database.TextureLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import org.andengine.opengl.c.a.a.a_2;

public class TextureManager 
{	
	private ArrayList<a_2> textures;
	private HashMap<String, org.andengine.opengl.c.c.f> textureRegions;
	private final org.andengine.opengl.d.e vertexBufferObjectManager;
	
	public TextureManager(Context context, org.andengine.opengl.c.e textureManager, DatabaseHelper db, org.andengine.opengl.d.e vertexBufferObjectManager)
	{
		this.vertexBufferObjectManager = vertexBufferObjectManager;
		
		// set gfx folder
		org.andengine.opengl.c.a.a.b.a("gfx/");
		
		// populate textures arraylist
		loadTextures(context, textureManager, db);
		
		// load textureRegions hash map
		loadTextureRegions(context, textureManager, db);
	}
	
	// BEGIN INITIALISATION
	private void unloadTextures()
	{
		for(a_2 texture: textures)
			texture.f();
	}
	
	private void loadTextures(Context context, org.andengine.opengl.c.e textureManager, DatabaseHelper db)
	{		
		// populate the textures table
		textures = AtlasLoader.loadAtlases(textureManager, db); 
		
		// The atlases are unloaded straight after loading, before the blank images are placed into
		// six of them.
		unloadTextures();
		
		// atlas indices
		final int splashBackId=0, victoryDefeatId = 1, strokesId=2, soldiersId=23, tanksId=24, pausedBackgroundId = 32;

		org.andengine.opengl.c.a.a.b.a(textures.get(splashBackId), context, "1024Blank.png", 0, 0);
		org.andengine.opengl.c.a.a.b.a(textures.get(victoryDefeatId), context, "1024Blank.png", 0, 0);
		org.andengine.opengl.c.a.a.b.a(textures.get(strokesId), context, "1024Blank.png", 0, 0);
		org.andengine.opengl.c.a.a.b.a(textures.get(soldiersId), context, "1024Blank.png", 0, 0);
		org.andengine.opengl.c.a.a.b.a(textures.get(tanksId), context, "1024Blank.png", 0, 0);
		org.andengine.opengl.c.a.a.b.a(textures.get(pausedBackgroundId), context, "1024Blank.png", 0, 0);
	}

	private void loadTextureRegions(Context context, org.andengine.opengl.c.e textureManager, DatabaseHelper db)
	{
		textureRegions = TextureLoader.loadTextures(context, textureManager, textures, db);
	}
	// END INITIALISATION
	
	public org.andengine.c.e.a.a_2 createDecorations(Vec2 location)
	{
		// array list to add sprites in, the SpriteDepthComparator will sort them
		ArrayList<org.andengine.c.e.e> sprites = new ArrayList<org.andengine.c.e.e>();

		Random rand = new Random();

		int max = 60;
		// count is 1..10 and jump is 60/count, so jump is never below 6. Example: count 4 gives
		// jump 15.
		int count = rand.nextInt(10) + 1;
		int jump = max / count;
		int texture = rand.nextInt(GameTables.decorationTypeCount);
		int dist = 0;

		// step the radius outwards each iteration, then add some randomness to that for x and y
		for(int i=1; i<=count; i++)
		{
			// the scale to be used
			float scale;
			int newDist;

			// add randomness to last radius
			newDist = rand.nextInt(i*jump - dist) + dist;

			// random angle
			int alpha = rand.nextInt(360);

			float x, y;

			// calculate new x and y in polar coords
			x = (float) (newDist * Math.cos(alpha));
			y = (float) (newDist * Math.sin(alpha));

			// remember the radius for next vector
			dist = newDist;

			// add variety by switching some of the outer decorations to the next decoration type
			byte type = (byte) (i>count/2 && rand.nextBoolean() ? (texture + 1)%(GameTables.decorationTypeCount) : texture);

			// now create a sprite for each decoration
			org.andengine.c.e.e decoration = createDecorationSprite("decoration0"+type);

			// offset the location for this decoration type
			Vec2 decorationCenter = location.add(GameTables.decorationOffsets[type]);

			// randomise the scale, keeping it at least 0.7
			scale = rand.nextFloat();
			if(scale < 0.7f)
				scale = 0.7f;
			else if(rand.nextBoolean())
				scale += 0.2f;

			// apply our custom values
			decoration.j(scale);
			decoration.a(decorationCenter.getX()+x, decorationCenter.getY()+y);
			sprites.add(decoration);
		}
		
		// sort sprites by depth
		Collections.sort(sprites, new SpriteDepthComparator());

		// now add whatever sprites we have into one group
		// then set the final depth from the y of the location
		org.andengine.c.e.a.a_2 spriteGroup = new org.andengine.c.e.a.a_2(getTexture(2), sprites.size(), vertexBufferObjectManager); 
		
		for(org.andengine.c.e.e sprite: sprites)
			spriteGroup.a(sprite);
		spriteGroup.j();
		spriteGroup.f((int)location.getY());

		return spriteGroup;
	}
	
	public org.andengine.c.e.f createSprite(String textureName)
	{
		// An unknown texture name throws NullPointerException here, as in the other create
		// methods.
		org.andengine.c.e.f sprite = new org.andengine.c.e.f(0, 0, textureRegions.get(textureName).k(), vertexBufferObjectManager);
		sprite.i(true);
		return sprite;
	}
	
	public a_2 getTexture(int id)
	{
		// ids start at 1, so id 1 returns the first atlas.
		return textures.get(id-1);
	}
	
	public org.andengine.c.e.e createDecorationSprite(String textureName)
	{
		org.andengine.c.e.e sprite = new DecorationSprite(this, 0, 0, textureRegions.get(textureName).k(), vertexBufferObjectManager);
		sprite.i(true);
		return sprite;
	}
	
	public org.andengine.c.e.a_2 createAnimatedSprite(String resourceName)
	{
		org.andengine.c.e.a_2 sprite = new org.andengine.c.e.a_2(0, 0, textureRegions.get(resourceName).k(), vertexBufferObjectManager);
		sprite.i(true);
		return sprite;
	}
	
	public org.andengine.c.e.e createPlainSprite(String textureName)
	{
		return new org.andengine.c.e.e(0, 0, textureRegions.get(textureName).k(), vertexBufferObjectManager);
	}
	
	public org.andengine.opengl.c.c.f getTextureRegion(String textureName)
	{
		return textureRegions.get(textureName).k();
	}
}
