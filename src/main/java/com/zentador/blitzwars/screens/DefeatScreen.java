/*
 * Shows the defeat screen. The constructor lays out a background, a shadow and a title text. When
 * clearChildren runs, it plays the defeat music, starts a modifier on the title and registers a
 * 5-second handler whose DefeatScreenListener moves the game to state 11.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.actions.IdleHandler;
import org.andengine.c.f.b_2;

/**
 * A Defeat screen
 *
 */
public class DefeatScreen extends Menu {

	/**
	 * Package-private because DefeatScreenListener reads owner.game to change the state.
	 */
	final GameContext game;
	
	/** The screen title phrase */
    private final b_2 titleText;

	/**
	 * Create a new DefeatScreen
	 * @param game the game context
	 */
	public DefeatScreen(GameContext game) {
		super(game.getTextures().createPlainSprite("defeatScreen"), new IdleHandler(game));
		this.game= game;
		titleText = game.getTextFactory().createText(game.getString(R.string.endScreen_defeat), "titleFont");
		titleText.c(0f);
		titleText.b(0f, 0f, 0f);
		
    	final org.andengine.c.e.e shadow= game.getTextures().createPlainSprite("menuShadow");
    	shadow.b_(640f);
    	addChild(shadow, 960f-shadow.c_(), 0f);
    	addChild(titleText, 480f-titleText.c_()/2f, 400f);
    	
    	final int speed= game.getInteger(R.integer.screenSwitchSpeed);
    	setExitMotion(speed/10f, 5, true);
    	setEnterMotion(speed/10f, 1, true);
	}

	@Override
	public void clearChildren() {
		game.getSoundManager().playDefeatMusic();
		super.clearChildren();
		
		titleText.a(new org.andengine.c.a.g(2.0f));
		
		a(new org.andengine.b.b.b.b(5f, new DefeatScreenListener(this)));
	}
}
