/*
 * Builds the welcome page: a title, a team line, a validate button and a tutorial label drawn
 * twice beside the entry at index 1 of buttons. The team line starts with "Alpha" in $0 and is
 * rewritten in onPrepare from team 0's name, strength and territory count, then set relative to
 * bodyText. onPrepare fills the body and team line before calling super.onPrepare(), the reverse
 * of the order the tutorial screens use.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.StatisticsScreen;
import com.zentador.blitzwars.ai.BasePlayer;
import org.andengine.c.f.b_2;

public class WelcomeScreen extends StatisticsScreen {
	private b_2 teamText;

	public WelcomeScreen(GameContext game, int level) {
		// Page 0 is passed to the superclass, and unlike the tutorial pages the title carries no
		// page counter.
		super(game, 0);
		setup(level);
	}

	private void setup(int level) {
		setTitle(game.getString(R.string.welcome_title));
		teamText = game.getTextFactory().createText(game.getString(R.string.welcome_team).replace("$0", "Alpha"), "textBoxFont");
		addChild(teamText, 0, 0);

		LevelButton back = game.getButtons().createNamedButton(0, "validate");
		addButton(back, 480.0f - back.c_() / 2.0f, 510.0f);

		// Tutorial label drawn twice: coloured text over an offset shadow copy
		final b_2 missionText = game.getTextFactory().createText(game.getString(R.string.tutorial), "displayFont");
		missionText.a(GameTables.borderColor);
		final b_2 missionShadow = game.getTextFactory().createText(game.getString(R.string.tutorial), "displayFont");
		missionShadow.a(GameTables.shadowColor);
		missionText.j(1.5f);
		missionShadow.j(1.5f);
		// buttons.get(1) reads index 1, so an entry must already be there when setup runs. The
		// validate button is only one of the entries added by then.
		LevelButton levelButton = buttons.get(1);
		// The shadow's first coordinate is the button's f_() less missionText.r() plus 5. Its
		// second adds half the button's d_(), less half missionText.s(), plus 5. missionText's
		// measures serve both copies because they share text and font.
		float x = levelButton.f_() - missionText.r() + 5.0f;
		float y = levelButton.g();
		addChild(missionShadow, x, y + levelButton.d_() / 2.0f - missionText.s() / 2.0f + 5.0f);
		addChild(missionText, missionShadow.f_() + 2.0f, missionShadow.g() - 2.0f);
	}

	@Override
	public void clearChildren() {
		super.clearChildren();
	}

	@Override
	public void onPrepare() {
		BasePlayer p = game.getBattle().getTeam(0);
		// $0 in welcome_text becomes the battle's current round from getTurns().getRound(), e.g.
		// round 3 gives "3".
		setBody(game.getString(R.string.welcome_text).replace("$0", "" + game.getBattle().getTurns().getRound()));
		// $0, $1 and $2 take team 0's name, strength and territory count. A strength of 40 puts
		// "40" where $1 was.
		teamText.a(game.getString(R.string.welcome_team).replace("$0", p.getName()).replace("$1", "" + p.getStrength()).replace("$2", "" + p.getTerritoryCount()));
		// The team line follows bodyText: its f_() as is and its g() plus d_() plus 10. It is
		// repositioned every prepare because the body text can change.
		teamText.a(bodyText.f_(), bodyText.g() + bodyText.d_() + 10.0f);
		teamText.a(p.getAlternateTexture());

		super.onPrepare();
	}
}
