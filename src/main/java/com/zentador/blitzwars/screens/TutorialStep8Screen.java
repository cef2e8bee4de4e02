/*
 * Eighth tutorial page: a StatisticsScreen built with step 8, whose title and body come from the
 * tutorial_title_8 and tutorial_8 strings.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.StatisticsScreen;

public class TutorialStep8Screen extends StatisticsScreen {
	public TutorialStep8Screen(GameContext context, int tutorialCount) {
		// setTutorialText reads the inherited game and page, which this class does not declare, so
		// it runs only after super(context, 8).
		super(context, 8);
		setTutorialText(tutorialCount);
	}
	
	/**
	 * The title ends with page and tutorialCount-1. For example, page 4 and tutorialCount 9
	 * produce "4/8".
	 */
	private void setTutorialText(int tutorialCount) {
		setTitle(game.getString(R.string.tutorial_title_8) + " " + page + "/" + (tutorialCount-1));
		setBody(game.getString(R.string.tutorial_8));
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
