package com.zentador.blitzwars.screens;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.core.Stats;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.factory.TextFactory;
import com.zentador.blitzwars.factory.TextureManager;
import com.zentador.blitzwars.storage.model.HighScoreTable;
import com.zentador.blitzwars.menu.actions.UnitSelectHandler;

import org.andengine.c.f.b_2;

/**
 * The score table screen
 *
 */
public class HighscoreScreen extends Menu {

	/* Parent game context */
	private final GameContext game;

	/** Row Text elements */
	private final b_2[] dateTexts;
	/**
	 * Same five rows as dateTexts, at the same index.
	 */
	private final b_2[] scoreTexts;
	/**
	 * menuOffsetX + 87; every row element and the last score slot are placed from it.
	 */
	private final float columnX;
	
	/** Last score display */
	private final org.andengine.c.e.e lastScoreBox;
	private final b_2 lastScoreText;
	
	/** Menu background sprite */
	private final org.andengine.c.e.e menuBackground;

	/** Medals*/
	private final org.andengine.c.e.e[] medals;

	/** Horizontal offset of the menu */
	private final float menuOffsetX;

	/**
	 * Create a new HighscoreScreen with given background image
	 * @param context the game context
	 * @param backgroundIndex the background image index
	 */
	public HighscoreScreen(GameContext context, int backgroundIndex) {
		super(context.getTextures().createDecorationSprite("background"+backgroundIndex), new UnitSelectHandler(context));
		game= context;
		
		final TextureManager textureManager = context.getTextures();
		final TextFactory textFactory = context.getTextFactory();
		
		menuOffsetX = GameTables.getSpacing(backgroundIndex);

		// Create graphics
    	final org.andengine.c.e.e shadow= textureManager.createPlainSprite("menuShadow");
    	shadow.b_(640f);
    	
		menuBackground = textureManager.createPlainSprite("menuBackground");
		addChild(menuBackground, menuOffsetX+20f, 10f);

		addChild(shadow, 960f-shadow.c_(), 0f);
		
		// Five table rows. medals has a sixth slot, index 5, for the last score.
		dateTexts= new b_2[5];
		scoreTexts= new b_2[5];
		medals= new org.andengine.c.e.e[6];
		
		// Create table buttons
		float offsetY=136f;
		columnX= menuOffsetX+87f;
		// Rows step down by 52 from 136, giving y = 136, 188, 240, 292 and 344.
		for(int row=0; row<dateTexts.length; row++) {
			dateTexts[row]= textFactory.createText("", "displayFont");
			scoreTexts[row]= textFactory.createText("", "displayFont");
			
			// Row medal display
			medals[row] = textureManager.createPlainSprite("medal");
	    	medals[row].a_(20f);
	    	medals[row].b_(45f);
	    	medals[row].a_(false);
	    	medals[row].i(false);
			
			// Button ids 0 to 4 match the rows. Id 5 is the last score button and id 6 the one at
			// (-5, 570).
			final LevelButton displayButton = context.getButtons().createArrowButton(row,false);
			displayButton.a_(60f);
			displayButton.b_(62f);
			addChild(textureManager.createPlainSprite("longDisplay"), columnX, offsetY);

			addChild(dateTexts[row], columnX+29f, offsetY+20f);
			addChild(scoreTexts[row], columnX+295f, offsetY+20f);

			addChild(medals[row], columnX+6f, offsetY+7f);
			
			addButton(displayButton, columnX+307f, offsetY+2f);
			offsetY+= 52f;
		}

		// Last score display
		lastScoreBox= textureManager.createPlainSprite("mediumDisplay");
		lastScoreText= textFactory.createAlignedText("", 50, 2, "displayFont");
		lastScoreBox.c(lastScoreText);
		
		// Last score medal display
		medals[5] = textureManager.createPlainSprite("medal");
    	medals[5].a_(20f);
    	medals[5].b_(45f);
    	medals[5].a_(false);
    	medals[5].i(false);
    	
    	// Add last score and button to scene
    	addChild(medals[5], columnX+6f, GameTables.rowPositions[4]);
    	addChild(lastScoreBox,columnX+110f, GameTables.rowPositions[4]);
    	
    	final LevelButton displayButton = context.getButtons().createArrowButton(5,false);
    	displayButton.a_(60f);
		displayButton.b_(62f);
    	addButton(displayButton, columnX+307f, GameTables.rowPositions[4]+7f);
    	addButton(context.getButtons().createArrowButton(6, true), -5f, 570f);
	}

	/**
	 * @param timestamp the number of ms since the epoch
	 * @return a human readable time representation 
	 */
	private String formatDate(long timestamp) {
		// Only a same year and month date becomes "today" or "yesterday". On the 1st, the previous
		// day lies in another month and gets the full date format.
		final Date curDate=new Date(System.currentTimeMillis());
		final Date time=new Date(timestamp);
		if(time.getYear()==curDate.getYear() && time.getMonth()==curDate.getMonth()) {
			if(time.getDate() == curDate.getDate()) {
				return game.getString(R.string.highscoreScreen_today);
			}
			else if(time.getDate()==curDate.getDate()-1) {
				return game.getString(R.string.highscoreScreen_yesterday);
			}
		}
		return DateFormat.getDateInstance().format(time);
	}

	/**
	 *  Populate rows with local highscore data
	 */
	private void populateScores() {
		// Fills rows 0 to stats.size() - 1, so the list must hold at most 5 entries. Rows past the
		// list's end keep their earlier text.
		final HighScoreTable scores = game.getHighScores();
		scores.validate();
		final ArrayList<Stats> stats= scores.getScores();
		
		for(int row=0; row<stats.size(); row++) {
			final Stats activeStats= stats.get(row);

			dateTexts[row].a(formatDate(activeStats.getStartTime()));
			
			scoreTexts[row].a(""+activeStats.getScore());
			// Must be recomputed after each text change, since it subtracts the new text's c_()
			// from columnX + 295.
			scoreTexts[row].e(columnX + 295f - scoreTexts[row].c_());
			medals[row].a_( activeStats.isWon() );
			buttons.get(row).setEnabled(true);
		}
		// Rows without a score get no button, since UnitSelectHandler reads the row's entry.
		for(int row=stats.size(); row<dateTexts.length; row++) {
			buttons.get(row).setEnabled(false);
		}

		// Fix last score slot
		if(scores.getLastInserted()!=null) {
			final Stats lastStats = scores.getLastInserted();
			lastScoreText.a(game.getString(R.string.highscoreScreen_last) + "\n"+lastStats.getScore());
			// The text is offset by half the difference of the box's and the text's c_() and d_(),
			// with 4 more taken off the second value.
			lastScoreText.a(lastScoreBox.c_()/2f-lastScoreText.c_()/2f, lastScoreBox.d_()/2f-lastScoreText.d_()/2f-4);
			medals[5].a_(lastStats.isWon());
			lastScoreBox.a_(true);
			buttons.get(5).setEnabled(true);
		}
		else {
			lastScoreBox.a_(false);
			medals[5].a_(false);
			buttons.get(5).setEnabled(false);
			buttons.get(5).a_(false);
		}
	}

	/** Populate scores data before the screen shows */
	public void enterScreen(boolean entranceFromRight) {
		// Scores are filled before the base enter. Motion 1 is used when entering from the right,
		// 3 otherwise.
		populateScores();
		if(entranceFromRight) {
			setEnterMotion(game.getInteger(R.integer.screenSwitchSpeed)/10f, 1, true);
		}
		else {
			setEnterMotion(game.getInteger(R.integer.screenSwitchSpeed)/10f, 3, true);
		}
		super.enter();
	}
	
	/**
	 * Motion 5 is used when the flag is true, 7 otherwise, each taking the switch speed divided by
	 * 10.
	 */
	public void exitScreen(boolean entranceFromRight) {
		if(entranceFromRight) {
			setExitMotion(game.getInteger(R.integer.screenSwitchSpeed)/10f, 5, true);
		}
		else {
			setExitMotion(game.getInteger(R.integer.screenSwitchSpeed)/10f, 7, true);
		}
		super.exit();
	}
}
