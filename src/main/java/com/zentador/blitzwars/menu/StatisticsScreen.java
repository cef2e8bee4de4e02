/*
 * Builds a 960 by 640 Menu page for statistics. The page holds a header, a shadow sprite, a panel,
 * left and right arrow buttons, a title with a shadow copy, body text, a display line and an
 * overlay for extra shapes. The PageArrowListener given to the base class gets this page number.
 * onPrepare is empty here. clearChildren runs it first and then passes the overlay a value taken
 * from the body text.
 */
package com.zentador.blitzwars.menu;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.input.PageArrowListener;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class StatisticsScreen extends Menu    {
	protected final GameContext game;
	protected final int page;
	protected final org.andengine.c.b.b panel;
	private final b_2 titleText;
	private final b_2 titleShadow;
    

	protected final b_2 bodyText;
	protected final b_2 displayText;
	protected final org.andengine.c.b.b overlay;
    

    public StatisticsScreen(final GameContext pGameContext, final int pPage) {
	super(pGameContext.getTextures().createPlainSprite(
		"empty"), new PageArrowListener(
			pGameContext, pPage));
	super.a_(960f);
	super.b_(640f);      
	this.game = pGameContext;
	this.page = pPage;
	setHeader(pGameContext.getTextures().createSprite("statisticsScreen"), 75, 7);

	// create the shadow sprite
	final org.andengine.c.e.e shadow = pGameContext.getTextures().createSprite(
		"menuShadow");
	shadow.b_(640f);
	this.addChild(shadow,
		960f
		- shadow.c_(), 0);

	// create the background for controls
	this.panel = new org.andengine.c.b.b(150, 120, 660, 380, pGameContext.getEngine());
	panel.b(0f, 0f, 0f);
	panel.c(0.7f);      
	this.addChild(panel, 150, 120);
	

	// add buttons
	final LevelButton leftButton = pGameContext.getButtons().createArrowButton(0, true);
	final LevelButton rightButton = pGameContext.getButtons().createArrowButton(1, true);      
	rightButton.d(true);

	// add buttons
	this.addButton(leftButton, 150, 510);
	this.addButton(rightButton, 810 - rightButton.c_(), 510);


	this.titleText = pGameContext.getTextFactory().createSizedText("", 100,"titleFont");
	titleText.a(GameTables.borderColor);
	this.addChild(this.titleText, 0, 0);

	this.titleShadow = pGameContext.getTextFactory().createSizedText("", 100,"titleFont");
	titleShadow.a(GameTables.lightPanelColor);
	this.addChild(this.titleShadow, 0, 0);

	this.bodyText = pGameContext.getTextFactory().createSizedText("", 500,"textBoxFont");
	this.bodyText.b(1f, 1f, 1f);
	this.addChild(this.bodyText, 0, 0);
	
	this.displayText = pGameContext.getTextFactory().createSizedText("", 200,"displayFont");
	this.displayText.b(1f, 1f, 1f);
	this.addChild(this.displayText, 0, 0);
	

    // Created with the same 660 and 380 values as the panel and added at the panel's 150, 120.
    this.overlay = new org.andengine.c.b.b(0, 0, 660, 380,
		pGameContext.getEngine());
	this.overlay.c(0f);
	addChild(this.overlay, 150, 120);
	

	
	// The enter and exit values come from the screenSwitchSpeed resource. Example: 30 gives 30/15
	// = 2 for enter and 30/10 = 3 for exit.
	this.setEnterMotion(game.getInteger(R.integer.screenSwitchSpeed)/15f, 1, true);   
	this.setExitMotion(game.getInteger(R.integer.screenSwitchSpeed)/10f, 5, true);   
	
   }
   
   public void onPrepare() {
   }
   


    @Override
    public void clearChildren() {
	this.onPrepare();
	// onPrepare runs first, so any body text it sets is in place before g() + d_() + 20 is taken
	// from the body text.
	this.overlay.f(this.bodyText.g()
		+ this.bodyText.d_() + 20);
	super.clearChildren();
    }


   public void setTitle(final String pTitle) {
		this.titleShadow.a(pTitle);
		this.titleShadow.a(480f - (this.titleShadow.c_()/2), 45f);
	
		this.titleText.a(pTitle);
		// Both copies are placed from the shadow's c_(), with the main text 4 lower on the first
		// axis and at 48 instead of 45. Example: a c_() of 200 gives 380, 45 for the shadow and
		// 376, 48 for the title.
		this.titleText.a(480f - (this.titleShadow.c_()/2) - 4, 48f);
		
		
	}
   
   public void setBody(final String pBody) {
		this.bodyText.a(pBody);
		this.bodyText.a(180, 130);
	
		
	}
   
   public void setDisplayText(final String pText) {
		this.displayText.a(pText);
		// Uses the same 480 minus half of c_() as the title. The second value is 490 minus d_().
		// Example: a d_() of 40 gives 450, which stays above the arrows added at 510.
		this.displayText.a(480f - (this.displayText.c_()/2), 490 - this.displayText.d_());
	
		
	}
   

   /**
    * pX and pY are given to the shape itself before it becomes a child of the overlay.
    */
   public void attachToOverlay(final a_2 pShape, final float pX, final float pY) {
	pShape.a(pX, pY);
	pShape.i(false);
	this.overlay.c(pShape);
    }

    @Override
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
	    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	// The base handler still runs, but every touch is reported as handled.
	super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	return true;      
    }

    @Override
    public void resetButtons() {
	super.resetButtons();
	this.Y();
    }
}
