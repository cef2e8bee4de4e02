/*
 * Builds the settings menu: four rows, each a minus button, a display and a plus button, for
 * difficulty, enemy count, map size and player colour, plus back and next arrows. The display
 * texts and the colour preview are seeded from the GameSettings returned by game.getLevelConfig().
 * showDifficulty, showEnemyCount, showMapSize and cycleColor each refresh one row's display.
 * updateDescription fills a text box and shows it level with the row of the button it is given,
 * and resetButtons hides that box again. Button ids group by row: 1 to 3 difficulty, 4 to 6
 * enemies, 7 to 9 map size and 10 to 12 colour, with 0 for back and 13 for next.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.menu.actions.ScreenSwitchHandler;
import com.zentador.blitzwars.settings.GameSettings;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.menu.TextBox;
import org.andengine.c.f.b_2;

/**
 * The Class SettingsScreen.
 */
public class SettingsScreen extends Menu {
	
	/** The game. */
	private final GameContext game;
	
	/** The horizontal offset of the menu. */
	private final float menuOffsetX;
	
	/** The background sprite. */
	private final org.andengine.c.e.e backgroundSprite;
	
	/** The team names. */
	private final String[] teamNames;
	
	/** The settings. */
	private GameSettings settings;
	
	/** The enemies description. */
	private final String enemiesDescription;
	
	/** The difficulty names. */
	private final String[] difficultyNames;
	
	/** The difficulty descriptions. */
	private final String[] difficultyDescriptions;
	
	/** The map size names. */
	private final String[] mapSizeNames;
	
	/** The map size descriptions. */
	private final String[] mapSizeDescriptions;
	
	/** The difficulty title. */
	private final String difficultyTitle;
	
	/** The enemy count title. */
	private final String enemyCountTitle;
	
	/** The map size title. */
	private final String mapSizeTitle;
	
	/** The player color title. */
	private final String playerColorTitle;
	
	/** The color preview. */
	private final org.andengine.c.b.b colorPreview;
	
	/** The player color item. */
	private final LevelButton playerColorItem;
	
	/** The color index. */
	private int colorIndex;
	
	/** The color label. */
	private b_2 colorLabel;
	
	/** The description text. */
	private final TextBox descriptionText;
	
	/**
	 * Instantiates a new settings screen.
	 *
	 * @param game the game
	 * @param background the background
	 */
	public SettingsScreen(GameContext game, int background) {
		// The menu offset and the "background" + background sprite name both come from the same
		// background number, so each background has its own horizontal shift.
		super(game.getTextures().createDecorationSprite("background" + background), new ScreenSwitchHandler(game));
		this.game = game;
		menuOffsetX = GameTables.getSpacing(background);
		org.andengine.c.e.e panelBottom = game.getTextures().createPlainSprite("menuShadow");
		panelBottom.b_(640);
		backgroundSprite = game.getTextures().createPlainSprite("menuBackground");
		addChild(backgroundSprite, menuOffsetX + 20, 10);
		addChild(panelBottom, 960 - panelBottom.c_(), 0);
		
		teamNames = game.getStringArray(R.array.teamNames);
		settings = game.getLevelConfig();
		
		enemiesDescription = game.getString(R.string.settingsScreen_enemiesDescription);
		difficultyNames = game.getStringArray(R.array.settingsScreen_difficultyLevelNames);
		difficultyDescriptions = game.getStringArray(R.array.settingsScreen_difficultyLevelDescriptions);
		mapSizeNames = game.getStringArray(R.array.settingsScreen_mapSizeNames);
		mapSizeDescriptions = game.getStringArray(R.array.settingsScreen_mapSizeDescription);
		
		// Each title ends in a newline, so the value appended to it in a display text falls on a
		// second line.
		difficultyTitle = game.getString(R.string.settingsScreen_difficultyTitle) + "\n";
		enemyCountTitle = game.getString(R.string.settingsScreen_enemyCountTitle) + "\n";
		mapSizeTitle = game.getString(R.string.settingsScreen_mapSizeTitle) + "\n";
		playerColorTitle = game.getString(R.string.settingsScreen_playerColorTitle) + "\n";
		colorPreview = new org.andengine.c.b.b(14, 13, 176, 47, game.getEngine());
		
		LevelButton buttonIcon1 = game.getButtons().createMinusButton(2);
		// The first display text indexes difficultyNames with the stored difficulty, so that value
		// must be a valid index; the same holds for mapSizeNames in the map size row.
		LevelButton buttonItem1 = game.getButtons().createMediumDisplay(1, 2, difficultyTitle + difficultyNames[settings.getDifficulty()]);
		LevelButton buttonArrow1 = game.getButtons().createPlusButton(3);
		
		LevelButton buttonIcon2 = game.getButtons().createMinusButton(5);
		LevelButton buttonItem2 = game.getButtons().createMediumDisplay(4, 2, enemyCountTitle + settings.getEnemyCount());
		LevelButton buttonArrow2 = game.getButtons().createPlusButton(6);
		
		LevelButton buttonIcon3 = game.getButtons().createMinusButton(8);
		LevelButton buttonItem3 = game.getButtons().createMediumDisplay(7, 2, mapSizeTitle + mapSizeNames[settings.getMapSize()]);
		LevelButton buttonArrow3 = game.getButtons().createPlusButton(9);
		
		LevelButton buttonIcon4 = game.getButtons().createMinusButton(11);
		// The colour display is given only its title; the team name is drawn by colorLabel
		// instead, which cycleColor rewrites.
		playerColorItem = game.getButtons().createMediumDisplay(10, 2, playerColorTitle);
		LevelButton buttonArrow4 = game.getButtons().createPlusButton(12);
		
		playerColorItem.c(colorPreview);
		// colorIndex indexes both teamColorsDark and teamNames, so the two tables must be in the
		// same order, with at least as many team names as colours.
		colorIndex = settings.getColorIndex();
		colorPreview.a(GameTables.teamColorsDark[colorIndex]);
		colorLabel = game.getTextFactory().createAlignedText(playerColorTitle + teamNames[colorIndex], 50, 2, "displayFont");
		// The label's position is half the item's c_() minus half the label's c_(), and likewise
		// for d_(); cycleColor repeats this after changing the text.
		colorLabel.a(playerColorItem.c_() / 2 - colorLabel.c_() / 2, playerColorItem.d_() / 2 - colorLabel.d_() / 2);
		colorLabel.a(new org.andengine.e.d.a(0f, 0f, 0f));
		playerColorItem.c(colorLabel);
		
		LevelButton buttonBack = game.getButtons().createArrowButton(0, true);
		LevelButton buttonNext = game.getButtons().createArrowButton(13, false);
		
		// In each row the minus button sits at columnPositions[0], the display at
		// columnPositions[1] less half its c_(), and the plus button at columnPositions[2] less
		// its full c_(), all shifted by menuOffsetX.
		addButton(buttonIcon1, GameTables.columnPositions[0] + menuOffsetX, GameTables.rowPositions[0]);
		addButton(buttonItem1, GameTables.columnPositions[1] + menuOffsetX - buttonItem1.c_() / 2, GameTables.rowPositions[0] );
		addButton(buttonArrow1, GameTables.columnPositions[2] + menuOffsetX - buttonArrow1.c_(), GameTables.rowPositions[0]);
		
		addButton(buttonIcon2, GameTables.columnPositions[0] + menuOffsetX, GameTables.rowPositions[1]);
		addButton(buttonItem2, GameTables.columnPositions[1] + menuOffsetX - buttonItem2.c_() / 2, GameTables.rowPositions[1]);
		addButton(buttonArrow2, GameTables.columnPositions[2] + menuOffsetX - buttonArrow2.c_(), GameTables.rowPositions[1]);
		
		addButton(buttonIcon3, GameTables.columnPositions[0] + menuOffsetX, GameTables.rowPositions[2]);
		addButton(buttonItem3, GameTables.columnPositions[1] + menuOffsetX - buttonItem3.c_() / 2, GameTables.rowPositions[2]);
		addButton(buttonArrow3, GameTables.columnPositions[2] + menuOffsetX - buttonArrow3.c_(), GameTables.rowPositions[2]);
		
		addButton(buttonIcon4, GameTables.columnPositions[0] + menuOffsetX, GameTables.rowPositions[3]);
		addButton(playerColorItem, GameTables.columnPositions[1] + menuOffsetX - buttonItem3.c_() / 2, GameTables.rowPositions[3]);
		addButton(buttonArrow4, GameTables.columnPositions[2] + menuOffsetX - buttonArrow3.c_(), GameTables.rowPositions[3]);
		
		// The description box starts empty and is hidden just below; updateDescription fills and
		// shows it, and resetButtons hides it.
		descriptionText = new TextBox(game, "", 2, 372);
		// The box sits on the side opposite the menu: x 40 when menuOffsetX exceeds 10, otherwise
		// x 548.
		addChild(descriptionText, menuOffsetX > 10 ? 40 : 548, 144);
		descriptionText.a_(false);
		
		addButton(buttonBack, -5, 570);
		// The next arrow lines up with the plus buttons at columnPositions[2], but one row lower,
		// at rowPositions[4].
		addButton(buttonNext, GameTables.columnPositions[2] + menuOffsetX - buttonNext.c_(), GameTables.rowPositions[4]);
		
		// Both motion lengths are the screenSwitchSpeed resource divided by ten, so a value of 5
		// gives 0.5.
		setExitMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 10, 7, true);
		setEnterMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 10, 1, true);
	}
	
	/**
	 * Update description.
	 *
	 * @param buttonId the button id
	 * @param value the value
	 */
	public void updateDescription(final int buttonId, final int value) {
		// buttonId must name a button in buttons, because that button's position places the text;
		// ids 0 and 13 reach the default case and show an empty description.
		final LevelButton button = buttons.get(buttonId);
		String description = "";
		switch (buttonId) {
		case 1:
		case 2:
		case 3:
			// value indexes the description arrays directly, so it must be a valid index for the
			// chosen setting.
			description = difficultyDescriptions[value];
			break;
		case 4:
		case 5:
		case 6:
			// Every '$' in the template is replaced with the decimal digit of value, so for value
			// 3 a template "x $ y" becomes "x 3 y".
			description = enemiesDescription.replace('$', Character.forDigit(value, 10));
			break;
		case 7:
		case 8:
		case 9:
			description = mapSizeDescriptions[value];
			break;
		case 10:
		case 11:
		case 12:
			// The colour row shows one fixed text, whatever value is.
			description = game.getString(R.string.settingsScreen_playerColorDescription);
			break;
		default:
			break;
		}
		descriptionText.setText(description);
		// The box is centred vertically on the button: its top is button.g() plus half of
		// button.d_(), minus half the box height; x is chosen the same way as in the constructor.
		descriptionText.a(menuOffsetX > 10 ? 40 : 548, button.g() + button.d_() / 2 - descriptionText.getHeight() / 2);
		descriptionText.show();
	}
	
	/**
	 * Cycle color.
	 *
	 * @param direction the direction
	 */
	public void cycleColor(int direction) {
		// The index is read back from settings rather than taken from the field, so the stored
		// colour is the starting point for each step.
		colorIndex = settings.getColorIndex();
		colorIndex += direction;
		// Stepping below 0 gives the last colour and stepping to or past the length gives 0: with
		// four colours, -1 from 0 gives 3 and +1 from 3 gives 0. Larger steps snap to the opposite
		// end instead of wrapping by remainder.
		if (colorIndex < 0) {
			colorIndex = GameTables.teamColorsDark.length - 1;
		} else if (colorIndex >= GameTables.teamColorsDark.length) {
			colorIndex = 0;
		}
		// The new index is written to settings before the preview and label are refreshed, so the
		// next call starts from it.
		settings.setColorIndex(colorIndex);
		colorPreview.a(GameTables.teamColorsDark[colorIndex]);
		colorLabel.a(playerColorTitle + teamNames[colorIndex]);
		// The position is recomputed from the label's new c_() and d_() because its text has just
		// changed.
		colorLabel.a(playerColorItem.c_() / 2 - colorLabel.c_() / 2, playerColorItem.d_() / 2 - colorLabel.d_() / 2);
	}
	
	/**
	 * Show difficulty.
	 *
	 * @param initialValue the initial value
	 */
	public void showDifficulty(final int initialValue) {
		// Button 1 is the difficulty display; initialValue must be a valid index into
		// difficultyNames.
		getButton(1).setText(difficultyTitle + difficultyNames[initialValue]);
	}
	
	/* (non-Javadoc)
	 * @see com.zentador.blitzwars.menu.Menu#resetButtons()
	 */
	@Override
	public void resetButtons() {
		super.resetButtons();
		// Hides the box that updateDescription showed, after the base reset has run.
		descriptionText.hide();
	}
	
	/**
	 * Show enemy count.
	 *
	 * @param value the value
	 */
	public void showEnemyCount(int value) {
		// Button 4 is the enemy count display; the number is printed as given, after the title.
		getButton(4).setText(enemyCountTitle + value);
	}
	
	/**
	 * Show map size.
	 *
	 * @param value the value
	 */
	public void showMapSize(int value) {
		// Button 7 is the map size display; value must be a valid index into mapSizeNames.
		getButton(7).setText(mapSizeTitle + mapSizeNames[value]);
	}
}
