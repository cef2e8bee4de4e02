/*
 * Fifth tutorial page: a StatisticsScreen built with step 5, whose title and body come from the
 * tutorial_title_5 and tutorial_5 strings.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.StatisticsScreen;

public class TutorialStep5Screen extends StatisticsScreen {
	public TutorialStep5Screen(GameContext context, int tutorialCount) {
		// setTutorialText reads the inherited game and page, which this class does not declare, so
		// it runs only after super(context, 5).
		super(context, 5);
		setTutorialText(tutorialCount);
	}
	
	/**
	 * The title reads "page/(tutorialCount-1)". For example, page 3 with tutorialCount 10 gives
	 * "3/9".
	 */
	private void setTutorialText(int tutorialCount) {
		setTitle(game.getString(R.string.tutorial_title_5) + " " + page + "/" + (tutorialCount-1));
		setBody(game.getString(R.string.tutorial_5));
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
