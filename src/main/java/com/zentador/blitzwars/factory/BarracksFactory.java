package com.zentador.blitzwars.factory;

import com.zentador.blitzwars.board.BattleMap;
import com.zentador.blitzwars.board.marker.MarkerSprite;
import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.core.GameContext;

/**
 * Builds the barracks marker from the texture region named "barracks" and places it on a
 * territory.
 */
public class BarracksFactory 
{
	private final GameContext game;
	
	public BarracksFactory(GameContext game)
	{
		this.game = game;
	}
	
	/**
	 * create a sprite for the barracks and add it to the territory as a marker
	 */
	public boolean addBarracks(Territory territory, BattleMap map)
	{
		// An unknown region name throws NullPointerException inside getTextureRegion.
		org.andengine.opengl.c.c.f barracksRegion = game.getTextures().getTextureRegion("barracks"); 	
		territory.chooseMoveTarget(new MarkerSprite(barracksRegion, game), map);
		
		// Always true; callers cannot learn of a failure from this value.
		return true;
	}
}
