/*
 * Assembles a Unit on a hex spot from fresh sprites made on every call: six soldier and six tank
 * animated sprites, one shot sprite, three integer offsets read from the battle's context
 * resources, and a new StatusDisplay.
 */
package com.zentador.blitzwars.factory;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.board.HexCoord;
import com.zentador.blitzwars.battle.unit.StatusDisplay;
import com.zentador.blitzwars.battle.unit.Unit;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.core.GameContext;

import org.andengine.c.e.a_2;

public class UnitFactory
{
	private final GameContext game;
	private final Battle battle; 
	private final TextureManager textureManager;
			
	public UnitFactory(GameContext game, Battle battle)
	{	
		this.game = game;
		this.battle = battle;
		this.textureManager = game.getTextures();
	}
	
	public Unit createUnit(HexCoord spot)
	{
		a_2 soldiers[] = new a_2[6];
		a_2 tanks[] = new a_2[6];
		
		// i runs from 0 to 5 and is appended to the names, so textures soldier0 to soldier5 and
		// tank0 to tank5 must exist to fill both six-slot arrays.
		for(byte i=0; i<6; i++)
		{
			soldiers[i] = textureManager.createAnimatedSprite("soldier" + i);
			soldiers[i].a_(false);
			soldiers[i].j(true);
			
			tanks[i] = textureManager.createAnimatedSprite("tank" + i);
			tanks[i].a_(false);
			tanks[i].j(true);
		}
		
		a_2 shot = textureManager.createAnimatedSprite("shot1");
		
		return new Unit(spot, soldiers, tanks, shot, battle,
				battle.getContext().getInteger(R.integer.unitXOffset), 
				battle.getContext().getInteger(R.integer.soldierYOffset), 
				battle.getContext().getInteger(R.integer.tankYOffset),
				new StatusDisplay(game));
	}
}
