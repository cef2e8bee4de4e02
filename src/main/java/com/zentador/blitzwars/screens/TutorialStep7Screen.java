/*
 * Seventh tutorial page: a StatisticsScreen built with step 7, whose title and body come from the
 * tutorial_title_7 and tutorial_7 strings.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.StatisticsScreen;

public class TutorialStep7Screen extends StatisticsScreen {
	public TutorialStep7Screen(GameContext context, int tutorialCount) {
		// setTutorialText reads the inherited game and page, which this class does not declare, so
		// it runs only after super(context, 7).
		super(context, 7);
		setTutorialText(tutorialCount);
	}
	
	/**
	 * The step title uses tutorialCount-1 as its total. With tutorialCount 8 and page 2 it reads
	 * "2/7".
	 */
	private void setTutorialText(int tutorialCount) {
		setTitle(game.getString(R.string.tutorial_title_7) + " " + page + "/" + (tutorialCount-1));
		setBody(game.getString(R.string.tutorial_7));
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
