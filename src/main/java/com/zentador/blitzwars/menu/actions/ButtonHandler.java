/*
 * Handles title menu items. Each press plays the buttonperform sound and passes the tracker a
 * value built from the user and button categories and that item's name. Positions 0 to 6 then
 * switch state, close the activity or open the market page. Releasing a position shows its
 * description on the menu, cast to TitleScreen.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.screens.TitleScreen;
import com.zentador.blitzwars.constants.AppKeys;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;
import com.zentador.blitzwars.scenes.BattleScene;
import com.google.a.a.a.au;

/**
 * Title button press handler
 * 
 */
public class ButtonHandler extends ArrowController {
	private final GameContext game;

	private BattleScene state;

	public ButtonHandler(final GameContext game) {
		super();
		this.game = game;
		this.state = game.getBattleScene();
	}

	@Override
	public void onArrowPressed(final int cursorPos) {

		game.getSoundManager().playSound("buttonperform");
		// The name lookup runs before the switch, so every pressed position, even one the switch
		// ignores, needs an entry in menuItemNames.
		game.getTracker().a(
				au.a(AppKeys.userCategory, AppKeys.buttonCategory,
						AppKeys.menuItemNames[cursorPos], null).a());

		switch (cursorPos) {
			case 0:
				game.getGameState().changeState((byte) 4);
				break;
			case 1:
				game.getGameState().changeState((byte) 2);
				break;
			case 2:
				game.getGameState().changeState((byte) 10);
				break;
			case 3:
				game.getGameState().changeState((byte) 1);
				break;
			case 4:
				game.getActivity().closeActivity();
				break;
			case 5:
				game.getActivity().openMarketPage();
				break;
			case 6:
				game.getGameState().changeState((byte) 12);
				break;
			default:
				break;
		}
	}

	@Override
	public void onArrowReleased(final int cursorPos) {
		((TitleScreen) menu).showDescription(cursorPos);
	}
}
