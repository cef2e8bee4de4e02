/*
 * Options page for the music and sound levels and for the player and AI animation levels. The
 * constructor reads the current values from game.getOptions(), builds plus, minus and display
 * buttons with numeric ids, and lays them out on four rows. Clicks go to the HudUpdateHandler
 * controller. The setters and updateDescription only redraw; the screen keeps no levels of its own
 * beyond the option source read at construction.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.menu.TextBox;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.settings.UnitCounts;
import com.zentador.blitzwars.menu.actions.HudUpdateHandler;

/**
 * The Options screen
 *
 */
public class OptionsScreen extends Menu {

	/** Horizontal offset of the menu */
	private final float menuOffsetX;
	private final GameContext game;
	private final UnitCounts audioSettings;
	/**
	 * Indexed by animation level; each level read in the constructor or passed to the two setters
	 * must be a valid index here.
	 */
	private final String[] levelNames;
	/**
	 * Indexed by the same level as levelNames and read only in updateDescription.
	 */
	private final String[] levelDescriptions;
	
	private final org.andengine.c.e.f musicButton;
	private final org.andengine.c.e.f soundButton;
	
	/**
	 * Ends with a newline, so the level name shows on a second line of the id 7 display.
	 */
	private final String playerTitle;
	/**
	 * Ends with a newline, so the level name shows on a second line of the id 10 display.
	 */
	private final String aiTitle;
	private final TextBox descriptionText;

	/**
	 * Create a new OptionsScreen with given background image
	 * @param context the game context
	 * @param backgroundIndex the background image index
	 */
	public OptionsScreen(GameContext context, int backgroundIndex) {
		super(context.getTextures().createDecorationSprite("background"+backgroundIndex), 
				new HudUpdateHandler(context));
		menuOffsetX = GameTables.getSpacing(backgroundIndex);
		addChild(context.getTextures().createPlainSprite("menuBackground"), 20f + menuOffsetX, 10f);  			
    	final org.andengine.c.e.e shadow= context.getTextures().createPlainSprite("menuShadow");
    	shadow.b_(640f);
    	addChild(shadow, 960f-shadow.c_(), 0f);
		game= context;

		audioSettings = game.getOptions();
		levelNames= context.getStringArray(R.array.optionsScreen_AnimationLevelNames);
		levelDescriptions= context.getStringArray(R.array.optionsScreen_AnimationLevelDescriptions);
		
		// Button ids per row: music plus 6 and minus 5; sound plus 3 and minus 2; player 9,
		// display 7 and 8; AI 12, display 10 and 11; the back arrow is 0. updateDescription and
		// the two animation setters look buttons up by these numbers.
		final LevelButton musicLeft = game.getButtons().createPlusButton(6);
		musicButton = context.getTextures().createSprite("musicButton");
		musicButton.b(audioSettings.getMusicLevel());
		musicButton.j(1.5f);
		final LevelButton musicRight = game.getButtons().createMinusButton(5);
		final LevelButton soundLeft = game.getButtons().createPlusButton(3);
		soundButton = context.getTextures().createSprite("soundButton");
		soundButton.b(audioSettings.getSoundLevel());
		soundButton.j(1.5f);
		final LevelButton soundRight = game.getButtons().createMinusButton(2);

		playerTitle= context.getString(R.string.optionsScreen_playerAnimationTitle)+"\n";
		final LevelButton playerLeft = game.getButtons().createPlusButton(9);
    	// The stored player level indexes levelNames directly, so an out-of-range stored value
    	// fails here.
    	final LevelButton playerLabel = game.getButtons().createMediumDisplay(7, 2, playerTitle + levelNames[audioSettings.getPlayerAnimationLevel()]) ;
    	final LevelButton playerRight = game.getButtons().createMinusButton(8);

    	aiTitle= context.getString(R.string.optionsScreen_AiAnimationTitle)+"\n";
    	final LevelButton aiLeft = game.getButtons().createPlusButton(12);
    	final LevelButton aiLabel = game.getButtons().createMediumDisplay(10, 2, aiTitle + levelNames[audioSettings.getAiAnimationLevel()]);
    	final LevelButton aiRight = game.getButtons().createMinusButton(11);

    	final LevelButton backButton = game.getButtons().createArrowButton(0, true);
		
		// In each row, the first button sits at column 0. The middle item is shifted left by half
		// its c_() from column 1, and the last button is shifted left by its full c_() from column
		// 2. All of them move with menuOffsetX.
		addButton(musicLeft, GameTables.columnPositions[0] + menuOffsetX, GameTables.rowPositions[0]);
		addChild(musicButton, GameTables.columnPositions[1] + menuOffsetX - musicButton.c_()/2f, GameTables.rowPositions[0]);
		addButton(musicRight, GameTables.columnPositions[2] + menuOffsetX - musicRight.c_(), GameTables.rowPositions[0]);

		addButton(soundLeft, GameTables.columnPositions[0] + menuOffsetX, GameTables.rowPositions[1]);
		addChild(soundButton, GameTables.columnPositions[1] + menuOffsetX - soundButton.c_()/2, GameTables.rowPositions[1]);
		addButton(soundRight, GameTables.columnPositions[2] + menuOffsetX - soundRight.c_(), GameTables.rowPositions[1]);

    	addButton(playerLeft, GameTables.columnPositions[0]+menuOffsetX, GameTables.rowPositions[2]);
    	addButton(playerLabel, GameTables.columnPositions[1] + menuOffsetX -playerLabel.c_()/2, GameTables.rowPositions[2]);
    	addButton(playerRight, GameTables.columnPositions[2] + menuOffsetX -playerRight.c_(), GameTables.rowPositions[2]);
    	
    	addButton(aiLeft, GameTables.columnPositions[0]+menuOffsetX, GameTables.rowPositions[3]);
    	addButton(aiLabel, GameTables.columnPositions[1] + menuOffsetX -aiLabel.c_()/2, GameTables.rowPositions[3]);
    	addButton(aiRight, GameTables.columnPositions[2] + menuOffsetX -aiRight.c_(), GameTables.rowPositions[3]);
    	
    	addButton(backButton, -5f, 570f);
    	
    	// Description
    	descriptionText= new TextBox(context, "", 2, 372f);
    	// Same x rule as updateDescription: 40 when menuOffsetX is above 10, else 548.
    	addChild(descriptionText, (menuOffsetX > 10)?40:548f, 144f);
    	descriptionText.a_(false);
    	
    	setExitMotion(context.getInteger(R.integer.screenSwitchSpeed)/10f, 5, true);
    	setEnterMotion(context.getInteger(R.integer.screenSwitchSpeed)/10f, 1, true);
	}

	/**
	 * Updates and shows text description for the animation slider being edited.
	 * @param buttonId the slider identifier
	 * @param level the latest level
	 */
	public void updateDescription(int buttonId, int level) {
		final LevelButton button = buttons.get(buttonId);
		String description= "";
		
		// Only the animation row ids 7 to 12 get a description; any other id shows an empty text.
		switch(buttonId) {
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
			description = levelDescriptions[level];
			break;
		}
		
		descriptionText.setText(description);
		// y is button.g() + d_()/2 - text height/2; for g() = 200, d_() = 60 and a height of 40 it
		// is 210. x follows the same 40-or-548 rule as the constructor.
		descriptionText.a(
			(menuOffsetX > 10)?40:548f,
			button.g()+button.d_()/2f-descriptionText.getHeight()/2f);
		descriptionText.show();
	}

	/**
	 * Forwards the flag to the controller and enters the screen
	 * @param pFromTitle whether the screen is opened from the title
	 */
	public void enterScreen(boolean pFromTitle) {
		((HudUpdateHandler)controller).setFromTitle(pFromTitle);
		// The flag is set before enter() runs, so the controller already holds it while the screen
		// enters.
		enter();
	}
	
	/**
	 * @param pAnimationLevel the animation level
	 */
	public void setAiAnimationLevel(int pAnimationLevel) {
		getButton(10).setText(
			aiTitle + levelNames[pAnimationLevel]);
	}

	/**
	 * @param pAnimationLevel the animation level
	 */
	public void setPlayerAnimationLevel(int pAnimationLevel) {
		getButton(7).setText(
			playerTitle + levelNames[pAnimationLevel]);
	}

	@Override
	public void resetButtons() {
		super.resetButtons();
		// Hides any description shown by updateDescription whenever the buttons reset.
		descriptionText.hide();
	}

	/**
	 * @param pLevel the music level
	 */
	public void setMusicLevel(int pLevel) {
		musicButton.b(pLevel);
	}

	/**
	 * @param pLevel the sound level
	 */
	public void setSoundLevel(int pLevel) {
		soundButton.b(pLevel);
	}

}
