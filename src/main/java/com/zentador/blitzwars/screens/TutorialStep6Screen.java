package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.StatisticsScreen;

public class TutorialStep6Screen extends StatisticsScreen {
	public TutorialStep6Screen(GameContext context, int tutorialCount) {
		super(context, 6);
		setTutorialText(tutorialCount);
	}
	
	/**
	 * The title shows this step as page over tutorialCount minus one, so a count of 10 ends at
	 * "/9".
	 */
	private void setTutorialText(int tutorialCount) {
		setTitle(game.getString(R.string.tutorial_title_6) + " " + page + "/" + (tutorialCount-1));
		setBody(game.getString(R.string.tutorial_6));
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
