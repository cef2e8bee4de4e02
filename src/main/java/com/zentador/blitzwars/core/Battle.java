/*
 * Builds and holds one match. The constructor pulls settings from GameContext and registers itself
 * with the camera and the context. setup() then creates the HUD arrow and the map, the human team
 * at index 0, and AI teams with distinct random colours, and hands all teams to the map. Other
 * classes reach shared match state through the getters. Turn order is created separately by
 * initTurns(), which must run before getTurns() or getCurrentTeam() is used.
 */
package com.zentador.blitzwars.core;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.action.TouchHandler;
import com.zentador.blitzwars.action.TurnSequencer;
import com.zentador.blitzwars.ai.AiPlayer;
import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.battle.hud.ProbabilityArrow;
import com.zentador.blitzwars.screens.HudScreen;
import com.zentador.blitzwars.board.BattleMap;
import com.zentador.blitzwars.settings.GameSettings;
import com.zentador.blitzwars.settings.UnitCounts;

import java.util.ArrayList;
import java.util.Random;

public class Battle {
	private ProbabilityArrow hud;
	private BattleMap map;
	private org.andengine.c.e.a_2 explosion;
	private TurnSequencer turns;

	private final GameContext context;
	private final GameSettings config;
	private final UnitCounts options;
	private final TouchHandler touch;
	private BasePlayer[] teams;
	private final SoundManager soundManager;
	private final Stats stats;

	public Battle(GameContext globals) {
		context = globals;
		context.getCamera().setOwner(this);

		config = globals.getLevelConfig();
		options = globals.getOptions();
		touch = new TouchHandler(this);

		// One slot for the human player plus one per enemy; e.g. 3 enemies gives 4 teams, and
		// setup() fills every slot.
		teams = new BasePlayer[config.getEnemyCount() + 1];
		soundManager = context.getSoundManager();

		// Must come before setup(), whose last statement reaches the radar through
		// context.getBattle().
		context.setBattle(this);

		// Arguments map to the Stats parameters by position: territory count becomes shots,
		// territories per player becomes kills, and enemy count becomes rank.
		stats = new Stats(config.getTerritoryCount(0),
				config.getTerritoriesPerPlayer(), config.getEnemyCount());

		// Runs last so config, options, the teams array and soundManager are all assigned before
		// setup() reads them.
		setup();
	}

	private void setup() {

		hud = new ProbabilityArrow(context);
		map = new BattleMap(config.getMapScale(), config.getMapOffset(), this);

		map.setHud(hud);

		context.getCamera().a(0, 0, config.getMapScale(),
				config.getMapOffset() + 400 + 50);

		context.getCamera().a(true);
		context.getCamera().h(480, 320);

		// Seeded with the human's colour so no AI team draws it.
		ArrayList<Integer> usedColors = new ArrayList<Integer>();
		usedColors.add(config.getColorIndex());
		Random rand = new Random();

		// Slot 0 is always the human team, built from the configured colour index for both colour
		// tables and for the team name.
		teams[0] = new BasePlayer(
				0,
				GameTables.teamColorsDark[config.getColorIndex()],
				GameTables.teamColorsLight[config.getColorIndex()],
				context.getStringArray(R.array.teamNames)[config.getColorIndex()],
				this, true);

		for (byte a = 1; a < teams.length; a++) {
			// dont generate colors already chosen
			int color = rand.nextInt(GameTables.teamColorsDark.length);

			// Redraws until an unused colour comes up, so teamColorsDark must hold at least
			// teams.length colours or this loop never ends.
			while (usedColors.contains(color)) {
				color = rand.nextInt(GameTables.teamColorsDark.length);
			}

			usedColors.add(color);

			teams[a] = new AiPlayer(a, GameTables.teamColorsDark[color],
					GameTables.teamColorsLight[color],
					context.getStringArray(R.array.teamNames)[color], this);
		}

		map.distributeArmies(teams);
		map.assignUnits(teams);

		// set player color in hud
		((HudScreen) context.getGameState().getState((byte) 3))
				.setTeamLedColor(teams[0].getAlternateTexture());

		this.explosion = this.context.getTextures().createAnimatedSprite(
				"tankExplosion");
		this.explosion.a_(false);
		this.explosion.f(explosion.c_() / 2f,
				explosion.d_() / 2f);
		this.explosion.j(true);
		/*
		 * set the player color
		 */
		this.context
				.getBattle()
				.getMap()
				.getRadar()
				.getFrame()
				.setBorderColor(GameTables.teamColorsDark[config.getColorIndex()]);
	}

	// getters
	public ProbabilityArrow getHud() {
		return hud;
	}

	public BasePlayer getTeam(int index) {
		return teams[index];
	}

	public Stats getStats() {
		return stats;
	}

	public BattleMap getMap() {
		return map;
	}

	public UnitCounts getOptions() {
		return options;
	}

	public GameSettings getConfig() {
		return config;
	}

	public GameContext getContext() {
		return context;
	}

	public TouchHandler getTouch() {
		return touch;
	}

	public int getTeamCount() {
		return teams.length;
	}

	/**
	 * Counts teams whose isActive() is true, including the human at index 0.
	 */
	public int countAlive() {
		byte count = 0;

		for (byte a = 0; a < teams.length; a++) {
			if (teams[a].isActive()) {
				count++;
			}
		}

		return count;
	}

	public org.andengine.c.e.a_2 getExplosion() {
		return explosion;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public void initTurns() {
		turns = new TurnSequencer(this);
	}

	public TurnSequencer getTurns() {
		return turns;
	}

	/**
	 * Throws a NullPointerException if initTurns() has not run yet, since turns starts null.
	 */
	public BasePlayer getCurrentTeam() {
		return turns.getCurrentPlayer();
	}

}
