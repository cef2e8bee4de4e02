/*
 * Reads every row of the obstacles table into three parallel arrays, with row order giving the
 * index, then builds LabelSprites by that index.
 */
package com.zentador.blitzwars.factory;

import android.database.Cursor;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.board.marker.LabelSprite;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.database.DatabaseHelper;

public class ObstacleTable 
{
	private final GameContext game;
	private int count;
	private String[] textureNames;
	private int[] xOffsets, yOffsets;

	public ObstacleTable(DatabaseHelper db, GameContext game)
	{
		this.game = game;
		Cursor cursor = db.query ("SELECT * FROM obstacles");
		
		// count sizes all three arrays, so an empty table gives zero-length arrays.
		count = cursor.getCount();
		this.textureNames = new String[count];
		this.xOffsets = new int[count];
		this.yOffsets = new int[count];
		
		// populate the obstacles table
		for(int i=0; i<count; i++)
		{
			textureNames[i] = cursor.getString(cursor.getColumnIndex("textureName"));
			xOffsets[i] = cursor.getInt(cursor.getColumnIndex("xOffset"));
			yOffsets[i] = cursor.getInt(cursor.getColumnIndex("yOffset"));
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		
		game.getResources().obtainTypedArray(R.array.obstacleArrays);
	}
	
	public int getCount() {
		return count;
	}

	/**
	 * type is the row index into the three arrays and into GameTables.unitTargets, so it must be
	 * from 0 to count-1; type 2, for example, takes the third row's texture name and offsets.
	 */
	public LabelSprite createObstacle(byte type)
	{
		return new LabelSprite(game, GameTables.unitTargets[type], 
				textureNames[type], xOffsets[type], yOffsets[type]);
	}
}
