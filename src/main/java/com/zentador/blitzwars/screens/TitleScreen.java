/*
 * Builds the main menu: three text buttons with ids 0 to 2, three named icon buttons (options 3,
 * exit 4, web 5) and a logo button with id 6, over a background panel shifted by menuOffsetX.
 * showDescription puts the descriptions entry for a button id beside that button, and resetButtons
 * hides it again. The descriptions array is indexed by button id, so its first six entries must
 * follow ids 0 to 5.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.menu.actions.ButtonHandler;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.menu.TextBox;

/**
 * The Class TitleScreen.
 */
public class TitleScreen extends Menu {
	
	/** The game. */
	private final GameContext game;
	
	/** The horizontal offset of the menu. */
	private final float menuOffsetX;
	
	/** The background sprite. */
	private final org.andengine.c.e.e backgroundSprite;
	
	/** The descriptions. */
	private final String[] descriptions;
	
	/** The description text. */
	private final TextBox descriptionText;
	
	/**
	 * Instantiates a new title screen.
	 *
	 * @param game the game
	 * @param background the background
	 */
	public TitleScreen(GameContext game, int background) {
		super(game.getTextures().createDecorationSprite("background" + background), new ButtonHandler(game));
		this.game = game;
		menuOffsetX = GameTables.getSpacing(background);
		org.andengine.c.e.e panelBottom = game.getTextures().createPlainSprite("menuShadow");
		panelBottom.b_(640);
		backgroundSprite = game.getTextures().createPlainSprite("menuBackground");
		descriptions = game.getStringArray(R.array.titleScreen_descriptions);
		LevelButton buttonExit;
		LevelButton buttonStart;
		LevelButton buttonOptions;
		LevelButton buttonCampaign;
		LevelButton buttonWeb;
		LevelButton spriteLogo;
		
		buttonCampaign = game.getButtons().createMenuButton(0, game.getString(R.string.titleScreen_blitzkrieg));
		
		buttonStart = game.getButtons().createMenuButton(1, game.getString(R.string.titleScreen_startGame));
		
		LevelButton spriteHighScore = game.getButtons().createMenuButton(2, game.getString(R.string.titleScreen_highScore));
		
		buttonOptions = game.getButtons().createNamedButton(3, "optionsButton");
		
		buttonWeb = game.getButtons().createNamedButton(5, "webButton");
		
		buttonExit = game.getButtons().createNamedButton(4, "exitButton");
		
		spriteLogo = game.getButtons().createNamedButton(6, "logo");
		// The logo goes on the side opposite the menu: x 40 when menuOffsetX exceeds 10, else 748.
		addButton(spriteLogo, menuOffsetX > 10 ? 40 : 748, 48);
		
		descriptionText = new TextBox(game, "", 2, 372);
		
		// The three text buttons are each moved up by 6 before addButton places them.
		buttonCampaign.moveBy(0, -6);
		buttonStart.moveBy(0, -6);
		spriteHighScore.moveBy(0, -6);
		
		addChild(backgroundSprite, 20 + menuOffsetX, 10);
		addChild(panelBottom, 960 - panelBottom.c_(), 0);
		// The text buttons stack 87 apart from y 144 at x 93 plus the offset; the icon buttons
		// share y 421, spaced 92 apart from x 132.
		addButton(buttonCampaign, 93 + menuOffsetX, 144);
		addButton(buttonStart, 93 + menuOffsetX, 231);
		addButton(spriteHighScore, 93 + menuOffsetX, 318);
		addButton(buttonOptions, 132 + menuOffsetX, 421);
		addButton(buttonWeb, 224 + menuOffsetX, 421);
		addButton(buttonExit, 316 + menuOffsetX, 421);
		descriptionText.a_(false);
		// The description box is added hidden, on the same side as the logo.
		addChild(descriptionText, menuOffsetX > 10 ? 40 : 548, 144);
		
		setExitMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 10, 7, true);
		setEnterMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 10, 3, true);
	}
	
	/* (non-Javadoc)
	 * @see com.zentador.blitzwars.menu.Menu#clearChildren()
	 */
	@Override
	public void clearChildren() {
		buttons.get(6).f(backgroundSprite.S());
		super.clearChildren();
	}
	
	/**
	 * Show description.
	 *
	 * @param buttonId the button id
	 */
	public void showDescription(final int buttonId) {
		// Only ids 0 to 5 have descriptions; the logo, id 6, and any higher id are ignored.
		if (buttonId < 6) {
			descriptionText.setText(descriptions[buttonId]);
			LevelButton button = buttons.get(buttonId);
			// Centres the box vertically on the button: its top is button.g() plus half of
			// button.d_(), minus half the box height.
			descriptionText.a(menuOffsetX > 10 ? 40 : 548, button.g() + button.d_() / 2 - descriptionText.getHeight() / 2);
			descriptionText.show();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.zentador.blitzwars.menu.Menu#resetButtons()
	 */
	@Override
	public void resetButtons() {
		super.resetButtons();
		descriptionText.hide();
	}
}
