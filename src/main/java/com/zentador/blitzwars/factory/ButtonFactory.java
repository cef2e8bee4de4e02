/*
 * Builds LevelButtons for the menus: each takes the caller's id and a sprite that the
 * GameContext's texture manager creates from a texture name, and some also get text from the
 * context's text factory.
 */
package com.zentador.blitzwars.factory;

import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;

public class ButtonFactory 
{
	private final GameContext game;
	
	public ButtonFactory(GameContext game)
	{
		this.game = game;
	}
	
	
	// buttons
	public LevelButton createMinusButton(int id)
	{
		return new LevelButton(id, game.getTextures().createSprite("minusButton"));
	}
	
	public LevelButton createMediumDisplay(int id, int alignment, String text)
	{
		// The 60 goes into createAlignedText's id slot, and alignment there must be 0, 1 or 2, or
		// the button is given null text.
		LevelButton button = new LevelButton(id, game.getTextures().createSprite("mediumDisplay"), 
						game.getTextFactory().createAlignedText(text, 60, alignment, "displayFont"));
		button.setLabelColor(GameTables.borderColor);
		
		return button;
	}
	
	public LevelButton createNamedButton(int id, String name)
	{
		return new LevelButton(id, game.getTextures().createSprite(name));
	}
	
	/**
	 * A button with right false is created mirrored.
	 */
	public LevelButton createArrowButton(int id, boolean right)
	{
		LevelButton button = new LevelButton(id, game.getTextures().createSprite("arrowButton"));
	 	button.d(!right);

		return button;
	}
	
	public LevelButton createPlusButton(int id)
	{
		return new LevelButton(id, game.getTextures().createSprite("plusButton"));
	}
	
	public LevelButton createMenuButton(int id, String text)
	{
		// Two text objects are made from the same string and font, so the button holds two
		// separate instances rather than one shared one.
		return new LevelButton(id,  game.getTextures().createSprite("menuButton"), 
				game.getTextFactory().createText(text, "menuFont"), game.getTextFactory().createText(text, "menuFont"));
	}
}
