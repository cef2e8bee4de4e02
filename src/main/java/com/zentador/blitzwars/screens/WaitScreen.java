/*
 * Covers the wait before a match with a dimmed background, a fixed waiting text and one hint,
 * picked at random on each enter. enter also calls a_() on the match scene when the activity
 * reports ready, and it schedules a ScreenTransitionListener after DELAY_TIME; clearChildren
 * starts the game music.
 */
package com.zentador.blitzwars.screens;

import java.util.Random;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.menu.actions.PassiveHandler;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.menu.TextBox;
import org.andengine.c.f.b_2;

/**
 * The WaitScreen is shown while waiting and displays a random hint.
 */
public class WaitScreen extends Menu {
	
	private static final int DELAY_TIME = 2;
	private final TextBox hintText;
	private final String[] hints;
	final GameContext game;
	final org.andengine.c.b.b dimmer;
	
	/**
	 * Instantiates a new wait screen.
	 *
	 * @param game the game
	 * @param resourceName the texture to be used as the background resource name
	 */
	public WaitScreen(GameContext game, String resourceName) {
		super(game.getTextures().createDecorationSprite(resourceName), new PassiveHandler(game));
		hints = game.getStringArray(R.array.waitScreen_hints);
		this.game = game;
		// dimmer is created at 0, 0 with 960 and 640 and coloured black; enter then sets c(0.9f)
		// on it.
		dimmer = new org.andengine.c.b.b(0, 0, 960, 640, game.getEngine());
		dimmer.b(0, 0, 0);
		addChild(dimmer, 0, 0);
		
		final b_2 textPrepare = game.getTextFactory().createText(game.getString(R.string.waitScreen_waitText), "menuFont");
		textPrepare.a(GameTables.lightPanelColor);
		addChild(textPrepare, 20, 20);
		
		// The hint box is re-placed in enter, once its text is known.
		hintText = new TextBox(game, "", 2, 860);
		hintText.setDimAlpha(0);
		addChild(hintText, 480, 600);
		
		setExitMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 10, 5, true);
		setEnterMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 10, 1, true);
	}
	
	@Override
	public void clearChildren() {
		super.clearChildren();
		game.getSoundManager().playGameMusic();
	}
	
	/* (non-Javadoc)
	 * @see com.zentador.blitzwars.menu.Menu#resetButtons()
	 */
	@Override
	public void resetButtons() {
		super.resetButtons();
	}
	
	/* (non-Javadoc)
	 * @see com.zentador.blitzwars.menu.Menu#g_()
	 */
	@Override
	public void g_() {
		super.g_();
	}
	
	/* (non-Javadoc)
	 * @see com.zentador.blitzwars.menu.Menu#enter()
	 */
	@Override
	public void enter() {
		super.enter();
		if (game.getActivity().isReady()) {
			game.getMatchScene().a_();
		}
		// hints must not be empty, since Random.nextInt throws IllegalArgumentException for a
		// bound of 0; a new Random is made on each call.
		hintText.setText(hints[new Random().nextInt(hints.length)]);
		// Places the hint so that its midpoint falls on 480, 600.
		hintText.a(480 - hintText.getWidth() / 2, 600 - hintText.getHeight() / 2);
		dimmer.c(0.9f);
		// DELAY_TIME, which is 2, goes to the timer together with a listener for this screen.
		a(new org.andengine.b.b.b.b(DELAY_TIME, new ScreenTransitionListener(this)));
	}
}
