package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.actions.MenuBackHandler;
import org.andengine.c.f.b_2;

/**
 * The credits page 
 *
 */
public class CreditsScreen extends Menu {

	private final GameContext game;

	/**
	 * Create a new CreditsScreen with given background image
	 * @param context the game context
	 * @param backgroundIndex the background image index
	 */
    public CreditsScreen(GameContext context, int backgroundIndex) {
    	super(context.getTextures().createDecorationSprite("background"+backgroundIndex), 
				new MenuBackHandler(context));
		game= context;

    	final org.andengine.c.e.e shadow= game.getTextures().createPlainSprite("menuShadow");
    	shadow.b_(640f);
    	addChild(shadow, 960f-shadow.c_(), 0f);
    	final org.andengine.c.e.e logo= game.getTextures().createPlainSprite("logo");
    	addChild(logo, 480-logo.c_()/2f, 40f);
    	
    	// The panel gets 155, 196, 650, 370 in its constructor and is then added at the same 155,
    	// 196, so moving it means changing both places.
    	final org.andengine.c.b.b background= new org.andengine.c.b.b(155f, 196f, 650f, 370f, context.getEngine());
    	background.b(0f, 0f, 0f);
    	background.c(0.6f);
    	addChild(background, 155f, 196f);

    	final b_2 creditsText = game.getTextFactory().createText( game.getString(R.string.credits), "textBoxFont");
    	addChild(creditsText, 220f, 240f);
    	
    	final b_2 copyrightText = game.getTextFactory().createText( game.getString(R.string.copyright), "displayFont");
    	// x is 480 minus half of c_(); for a c_() of 300 the text starts at 330.
    	addChild(copyrightText, 960f/2-copyrightText.c_()/2f, 520);
    	
    	final LevelButton backButton = game.getButtons().createArrowButton(0, true);
    	addButton(backButton, -5f, 570f);
    	
    	// Enter uses screenSwitchSpeed/15 and exit uses screenSwitchSpeed/10, so a speed of 30
    	// gives 2.0 and 3.0.
    	setEnterMotion(game.getInteger(R.integer.screenSwitchSpeed)/15f, 1, true);
    	setExitMotion(game.getInteger(R.integer.screenSwitchSpeed)/10f, 5, true);
    }
}
