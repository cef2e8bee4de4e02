/*
 * Counts down construction batches on a menu screen. Each tick tells the ReinforcementScreen held
 * as game state 5 that one group was built. When the count reaches zero, an object built with 1.0f
 * and a MenuSelectListener for this screen is passed to a(...).
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.menu.actions.ResumeHandler;
import org.andengine.input.a.a_2;

public class ConstructionScreen extends Menu {
	private final GameContext game;
	private final LevelButton emptyButton;
	private int countdown;
	
	public ConstructionScreen(GameContext context) {
		super(context.getTextures().createPlainSprite("constructionScreenBack"), new ResumeHandler(context));
		game = context;
		
		addButton(game.getButtons().createNamedButton(0, "validate"), 458, 10);
		
		org.andengine.c.e.e icon = game.getTextures().createPlainSprite("iconText_finished");
		icon.i(false);
		icon.a(102 - icon.c_() / 2, 108 - icon.d_());
		buttons.get(0).c(icon);
		
		emptyButton = game.getButtons().createNamedButton(1, "empty");
		emptyButton.c(330, 260);
		addButton(emptyButton, 0, 0);
		
		setExitMotion(game.getInteger(R.integer.screenSwitchSpeed) / 10f, 4, false);
		setEnterMotion(game.getInteger(R.integer.screenSwitchSpeed) / 10f, 0, false);
		
		countdown = 0;
	}
	
	@Override
	public boolean a(a_2 event, float x, float y) {
		// Only while batches remain does a touch with action code 0 on the empty button resume
		// through the ResumeHandler; any other touch goes to the menu's own handling.
		if (countdown > 0 && event.e() == 0 && emptyButton.b(x, y)) {
			((ResumeHandler)controller).resume();
			return true;
		} else {
			return super.a(event, x, y);
		}
	}
	
	public void setCountdown(int batches) {
		this.countdown = batches;
	}
	
	public void tick() {
		countdown -= 1;
		// screen 5 is the reinforcement screen
		((ReinforcementScreen)game.getGameState().getState((byte) 5)).onConstructed();
		// Until setCountdown is called, countdown is 0, so the first tick drops it to -1 and fires
		// at once; with 3 batches, the third tick fires.
		if (countdown <= 0) {
			a(new org.andengine.b.b.b.b(1.0f, new MenuSelectListener(this)));
		}
	}
}
