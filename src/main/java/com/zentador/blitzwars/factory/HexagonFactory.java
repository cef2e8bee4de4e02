/*
 * Creates hex tiles that all share one sprite batch, built once in the constructor from the game's
 * engine, and the texture region named hexagon.
 */
package com.zentador.blitzwars.factory;

import com.zentador.blitzwars.board.HexTile;
import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.core.GameContext;

import org.andengine.opengl.d.a_2;

public class HexagonFactory
{   
    private final org.andengine.c.e.b.b batch;
    private GameContext game;
	
    /**
     * set up a batch for all hexagons
     */
    public HexagonFactory(GameContext game)
    {
        batch = new org.andengine.c.e.b.b(game.getEngine(), 120, a_2.STATIC, true, org.andengine.c.e.e.Z);  
        this.game = game;
    }
    
    public HexTile createHexagon(float x, float y)
    {
    	// Wraps the coordinates in a Vec2 and delegates to the other overload.
    	return createHexagon(new Vec2(x,y));
    }
    
	public HexTile createHexagon(Vec2 location)
	{
		return new HexTile(location, 
				game.getTextures().getTextureRegion("hexagon"),
				batch);
	}
	
	
}
