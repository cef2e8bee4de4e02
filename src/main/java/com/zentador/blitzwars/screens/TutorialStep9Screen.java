package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.StatisticsScreen;

public class TutorialStep9Screen extends StatisticsScreen {
	public TutorialStep9Screen(GameContext context, int tutorialCount) {
		super(context, 9);
		setTutorialText(tutorialCount);
	}
	
	/**
	 * The title reads "page/(tutorialCount-1)", for example 2/9 with tutorialCount 10. The
	 * reinforcement icon is attached at y 75, shifted left from x 330 by half its c_().
	 */
	private void setTutorialText(int tutorialCount) {
		setTitle(game.getString(R.string.tutorial_title_9) + " " + page + "/" + (tutorialCount-1));
		setBody(game.getString(R.string.tutorial_9));
		
		org.andengine.c.e.e reinforcementIcon = game.getTextures().createPlainSprite("reinforcement");
		attachToOverlay(reinforcementIcon, 330 - reinforcementIcon.c_() / 2,  75);
	}
	
	@Override
	public void clearChildren() {
		super.clearChildren();
	}
	
	@Override
	public void onPrepare() {
		super.onPrepare();
	}
}
