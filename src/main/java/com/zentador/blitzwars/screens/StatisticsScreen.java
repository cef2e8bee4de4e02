/*
 * Shows the player's statistics as eleven labelled rows, each paired with a ScoreCounter whose
 * target clearChildren loads from the Stats object given to setStats. Rows are revealed one at a
 * time: clearChildren schedules a 1.2 timer whose StatisticsCallback calls revealNextRow. Each
 * counter is started with a StatisticsTicker, which calls revealNextRow again while fewer than
 * eleven rows have been started. An event that the base menu does not handle makes every counter
 * run updateCount, and the back arrow is the only button.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.core.Stats;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.menu.actions.BackHandler;
import com.zentador.blitzwars.input.Callback;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.menu.ScoreCounter;
import org.andengine.c.f.b_2;
import org.andengine.input.a.a_2;

/**
 * The Class StatisticsScreen.
 */
public class StatisticsScreen extends Menu {
	
	/** The column x. */
	private static float[] columnX = {
		208, 235, 278,
		580, 665
	};
	
	/** The game. */
	private final GameContext game;
	
	/** The value labels. */
	private final ScoreCounter[] valueLabels;
	
	/** The ticker. */
	private Callback ticker;
	
	/** The revealed rows. */
	int revealedRows;
	
	/** The count text. */
	private final b_2 countText;
	
	/** The stats. */
	private Stats stats;
	
	/**
	 * Instantiates a new statistics screen.
	 *
	 * @param game the game
	 * @param background the background
	 */
	public StatisticsScreen(GameContext game, int background) {
		super(game.getTextures().createDecorationSprite("background" + background), new BackHandler(game));
		this.game = game;
		org.andengine.c.e.e panelBottom = game.getTextures().createPlainSprite("menuShadow");
		panelBottom.b_(640);
		setHeader(game.getTextures().createPlainSprite("statisticsScreen"), 75, 7);
		addChild(panelBottom, 960 - panelBottom.c_(), 0);
		
		// Label order fixes row order: enemies defeated first, then three groups of a titleFont
		// heading with two sub rows, then the total score; counter i is drawn at the height of
		// label i.
		final b_2[] labels = {
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_enemiesDefeated), "probabilityFont"),
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_territories), "titleFont"),
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_territoriesWon), "probabilityFont"),
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_territoriesLost),"probabilityFont"),
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_units), "titleFont"),
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_unitsWon), "probabilityFont"),
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_unitsLost), "probabilityFont"),
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_factories), "titleFont"),
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_factoriesWon), "probabilityFont"),
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_factoriesLost), "probabilityFont"),
			game.getTextFactory().createText(game.getString(R.string.statisticsScreen_totalScore), "titleFont")
		};
		for (b_2 label : labels) {
			label.a(GameTables.shadowColor);
		}
		addChild(labels[0], columnX[0], 59);
		
		// Rows step 47 down from 59. Headings are drawn 9 above their row, on a highlight
		// rectangle placed 3 above it.
		float spacing = 47;
		float y = 59 + spacing;
		org.andengine.c.b.b rectHighlight = new org.andengine.c.b.b(0, 0, 500, 49, game.getEngine());
		rectHighlight.b(0.5764f, 0.4431f, 0.3450f);
		rectHighlight.c(0.7f);
		
		addChild(rectHighlight, columnX[0], y - 3);
		addChild(labels[1], columnX[1], y - 9);
		y += spacing;
		
		addChild(labels[2], columnX[2], y);
		y += spacing;
		addChild(labels[3], columnX[2], y);
		y += spacing;
		
		rectHighlight = new org.andengine.c.b.b(0, 0, 500, 49, game.getEngine());
		rectHighlight.b(0.5764f, 0.4431f, 0.3450f);
		rectHighlight.c(0.7f);
		
		addChild(rectHighlight, columnX[0], y - 3);
		addChild(labels[4], columnX[1], y - 9);
		y += spacing;
		
		addChild(labels[5], columnX[2], y);
		y += spacing;
		addChild(labels[6], columnX[2], y);
		y += spacing;
		
		rectHighlight = new org.andengine.c.b.b(0, 0, 500, 49, game.getEngine());
		rectHighlight.b(0.5764f, 0.4431f, 0.3450f);
		rectHighlight.c(0.7f);
		
		addChild(rectHighlight, columnX[0], y - 3);
		addChild(labels[7], columnX[1], y - 9);
		y += spacing;
		
		addChild(labels[8], columnX[2], y);
		y += spacing;
		addChild(labels[9], columnX[2], y);
		// The total score row gets 12 extra, so its y is 59 plus ten steps plus 12, which is 541,
		// and its label is drawn at 537.
		y += spacing + 12;
		
		rectHighlight = new org.andengine.c.b.b(0, 0, 500, 49, game.getEngine());
		rectHighlight.b(0.5764f, 0.4431f, 0.3450f);
		rectHighlight.c(0.7f);
		
		addChild(rectHighlight, columnX[0], y - 3);
		addChild(labels[10], columnX[0], y - 4);
		
		addChild(game.getTextures().createPlainSprite("displayColumn"), columnX[3], 45);
		
		valueLabels = new ScoreCounter[11];
		
		y = 69;
		// countText starts as " / 0" and clearChildren rewrites it with the rank; it is placed at
		// 755 minus its c_().
		countText = game.getTextFactory().createText(" / 0", "statisticsFont");
		countText.a(GameTables.highlightColor);
		addChild(countText, 755 - countText.c_(), y);
		
		// Starting one step above 69 lets the loop add the step first, so counter 0 lands at 69
		// and counter 10 at 539.
		y = 69 - spacing;
		for (int i = 0; i < valueLabels.length; i++) {
			y += spacing;
			// Counter 0 is given countText.f_() where the others get 755, tying it to the rank
			// text beside it.
			valueLabels[i] = new ScoreCounter(game, 4, i == 0 ? countText.f_() : 755);
			addChild(valueLabels[i], 683, y);
		}
		
		addButton(game.getButtons().createArrowButton(0, true), -5, 570);
	}
	
	/* (non-Javadoc)
	 * @see com.zentador.blitzwars.menu.Menu#clearChildren()
	 */
	@Override
	public void clearChildren() {
		// stats must be set through setStats before this runs. Every call reloads all eleven
		// targets from it.
		super.clearChildren();
		countText.a(" / " + stats.getRank());
		valueLabels[0].setTarget(stats.getMultiplier());
		valueLabels[1].setTarget(stats.getKills());
		valueLabels[2].setTarget(stats.getDeaths());
		valueLabels[3].setTarget(stats.getMoves());
		valueLabels[4].setTarget(stats.getShots());
		valueLabels[5].setTarget(stats.getHits());
		valueLabels[6].setTarget(stats.getMisses());
		valueLabels[7].setTarget(stats.getCaptures());
		valueLabels[8].setTarget(stats.getRepairs());
		valueLabels[9].setTarget(stats.getDeliveries());
		valueLabels[10].setTarget(stats.getScore());
		// revealedRows goes back to 0, so the reveal chain starts again at the first row on every
		// call.
		revealedRows = 0;
		
		// A new ticker is made on each call; revealNextRow hands it to every counter it starts.
		ticker = new StatisticsTicker(this);
		// The first row appears only when this 1.2 timer fires StatisticsCallback.
		a(new org.andengine.b.b.b.b(1.2f, new StatisticsCallback(this)));
	}
	
	/**
	 * Sets the stats.
	 *
	 * @param stats the new stats
	 */
	public void setStats(Stats stats) {
		// Only the reference is kept; clearChildren reads the values when it runs, not when this
		// is called.
		this.stats = stats;
	}
	
	/**
	 * Animates the screen in.
	 *
	 * @param fromRight whether the screen enters from the right
	 */
	public void animateIn(boolean fromRight) {
		// The entry length is screenSwitchSpeed over 15, shorter than the exit's over 10: a speed
		// of 15 gives 1.0 here and 1.5 on exit.
		if (fromRight) {
			setEnterMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 15, 1, true);
		} else {
			setEnterMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 15, 3, true);
		}
		super.enter();
	}
	
	/* (non-Javadoc)
	 * @see com.zentador.blitzwars.menu.Menu#a(org.andengine.input.a.a_2, float, float)
	 */
	@Override
	public boolean a(a_2 event, float localX, float localY) {
		// The counters are updated only when the base menu does not handle the event; the method
		// returns true either way.
		if (!super.a(event, localX, localY)) {
			for (ScoreCounter label : valueLabels) {
				label.updateCount();
			}
		}
		return true;
	}
	
	/**
	 * Animates the screen out.
	 *
	 * @param toRight whether the screen leaves to the right
	 */
	public void animateOut(boolean toRight) {
		if (toRight) {
			setExitMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 10, 5, true);
		} else {
			setExitMotion((float) game.getInteger(R.integer.screenSwitchSpeed) / 10, 7, true);
		}
		super.exit();
	}
	
	/**
	 * Reveal next row.
	 */
	public void revealNextRow() {
		// The post-increment starts the current row and then advances the count, so revealedRows
		// must be below 11 here; StatisticsTicker checks this before calling.
		valueLabels[revealedRows++].start(0.1f, 1, ticker);
	}
}
