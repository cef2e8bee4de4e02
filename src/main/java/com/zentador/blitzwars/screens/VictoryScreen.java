/*
 * Shows a victory title over its own background. Each clearChildren plays the victory music, gives
 * the title a 2f modifier and schedules a 5f timer whose VictoryCallback changes the game state to
 * 11.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.actions.IdleHandler;
import com.zentador.blitzwars.menu.Menu;
import org.andengine.c.f.b_2;

/**
 * The VictoryScreen is shown when the player completes a mission successfully.
 * After a delay it switches to the next screen.
 */
public class VictoryScreen extends Menu {

	final GameContext game;
	private final b_2 titleText;

	public VictoryScreen(GameContext game) {
		super(game.getTextures().createPlainSprite("victoryScreen"), new IdleHandler(game));
		this.game = game;
		titleText = game.getTextFactory().createText(game.getString(R.string.endScreen_victory), "titleFont");
		titleText.c(0);
		titleText.b(1, 1, 1);
		org.andengine.c.e.e panelBottom = game.getTextures().createPlainSprite("menuShadow");
		panelBottom.b_(640);
		addChild(panelBottom, 960 - panelBottom.c_(), 0);
		// The title is placed at 480 minus half its c_(), at y 400.
		addChild(titleText, 480f - titleText.c_() / 2, 400);
		setExitMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 10, 5, true);
		setEnterMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 10, 1, true);
	}

	/*
	 * (non-Javadoc)
	 * @see com.zentador.blitzwars.menu.Menu#clearChildren()
	 */
	@Override
	public void clearChildren() {
		super.clearChildren();
		game.getSoundManager().playVictoryMusic();
		titleText.a(new org.andengine.c.a.g(2f));
		a(new org.andengine.b.b.b.b(5f, new VictoryCallback(this)));
	}
}
