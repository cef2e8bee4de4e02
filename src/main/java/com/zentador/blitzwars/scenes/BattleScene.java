/*
 * Fills the GameStateManager's 27 slots with screens and attaches a 960x640 TouchBlocker
 * background, followed by every slot, as children. Slot 0 is entered first and recorded as the
 * current state. The background starts with b(0f, 0f, 0f), c(0f) and j(true). fadeBackgroundOut
 * locks MatchScene input, calls j(false) and applies a modifier built from 1f, 0.0f and 0.7f.
 * onSceneShown applies the reverse BackgroundFadeModifier (1f, 0.7f, 0f), whose a override calls
 * j(true) again, and unlocks input. createScene has to fill every slot before attachLayers reads
 * them.
 */
package com.zentador.blitzwars.scenes;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.core.GameStateManager;
import com.zentador.blitzwars.screens.ConstructionScreen;
import com.zentador.blitzwars.screens.CreditsScreen;
import com.zentador.blitzwars.screens.DefeatScreen;
import com.zentador.blitzwars.screens.HighscoreScreen;
import com.zentador.blitzwars.screens.HudScreen;
import com.zentador.blitzwars.screens.OptionsScreen;
import com.zentador.blitzwars.screens.PauseScreen;
import com.zentador.blitzwars.screens.ReinforcementScreen;
import com.zentador.blitzwars.screens.SettingsScreen;
import com.zentador.blitzwars.screens.StatisticsScreen;
import com.zentador.blitzwars.screens.TitleScreen;
import com.zentador.blitzwars.screens.TutorialStep5Screen;
import com.zentador.blitzwars.screens.TutorialStep6Screen;
import com.zentador.blitzwars.screens.TutorialStep7Screen;
import com.zentador.blitzwars.screens.TutorialStep8Screen;
import com.zentador.blitzwars.screens.TutorialStep9Screen;
import com.zentador.blitzwars.screens.VictoryScreen;
import com.zentador.blitzwars.screens.WaitScreen;
import com.zentador.blitzwars.screens.WelcomeScreen;
import com.zentador.blitzwars.screens.Tutorial1Screen;
import com.zentador.blitzwars.screens.Tutorial10Screen;
import com.zentador.blitzwars.screens.Tutorial11Screen;
import com.zentador.blitzwars.screens.Tutorial12Screen;
import com.zentador.blitzwars.screens.Tutorial13Screen;
import com.zentador.blitzwars.screens.Tutorial2Screen;
import com.zentador.blitzwars.screens.Tutorial3Screen;
import com.zentador.blitzwars.screens.Tutorial4Screen;

import java.util.Random;

public class BattleScene extends org.andengine.b.a.a.a {

	/**
	 * Package-private because BackgroundFadeModifier reads it through its scene field.
	 */
	final org.andengine.c.b.b background;
	private final GameContext gameContext;
	private GameStateManager sceneManager;

	public BattleScene(GameContext gameContext, GameStateManager sceneManager) {
		this.gameContext = gameContext;
		this.sceneManager = sceneManager;
		// Registers this scene with the manager in the constructor, before createScene puts
		// anything in its slots.
		this.sceneManager.setPanel(this);
		// TouchBlocker's a(a_2, float, float) answers true for each event that reaches this
		// rectangle from (0, 0) to 960x640.
		background = new TouchBlocker(this,0, 0, 960f, 640f, gameContext.getEngine());
		background.b(0f, 0f, 0f);
		background.c(0f);
		background.j(true);
	}

	/**
	 * Attaches the background before the slots, and relies on createScene having filled each of
	 * slots 0 to 26 first; the loop bound of 27 matches the highest slot, 26, plus one.
	 */
	private void attachLayers() {
		c(background);
		for (byte i = 0; i < 27; i++) {
			c(sceneManager.getState(i));
		}
	}

	public void createScene() {
		Random r = new Random();
		// bgRand is 0, 1 or 2 and goes only to TitleScreen; each other screen draws its own
		// nextInt(3), so their choices can differ from the title's.
		int bgRand = r.nextInt(3);
		
		// Each call names its slot explicitly, so the order of these calls does not decide slot
		// numbers; for example, HudScreen goes to slot 3 even though it is created third.
		sceneManager.setState(new TitleScreen(gameContext, bgRand), (byte) 0);
		// The name passed is "background" plus the random digit, so it is one of "background0",
		// "background1" or "background2".
		sceneManager.setState(new WaitScreen(gameContext,"background" +  Integer.toString(r.nextInt(3))), (byte) 4);
		sceneManager.setState(new HudScreen(gameContext), (byte) 3);
		sceneManager.setState(new OptionsScreen(gameContext, r.nextInt(3)), (byte) 1);
		sceneManager.setState(new SettingsScreen(gameContext, r.nextInt(3)), (byte) 2);
		sceneManager.setState(new ReinforcementScreen(gameContext), (byte) 5);
		sceneManager.setState(new ConstructionScreen(gameContext), (byte) 6);
		sceneManager.setState(new PauseScreen(gameContext), (byte) 7);
		sceneManager.setState(new VictoryScreen(gameContext), (byte) 8);
		sceneManager.setState(new DefeatScreen(gameContext), (byte) 9);
		sceneManager.setState(new HighscoreScreen(gameContext, r.nextInt(3)), (byte) 10);
		sceneManager.setState(new StatisticsScreen(gameContext, r.nextInt(3)), (byte) 11);
		sceneManager.setState(new CreditsScreen(gameContext, r.nextInt(3)), (byte) 12);
		// Slots 13 through 26 all receive 14, the page count with the welcome page, not their own
		// slot.
		sceneManager.setState(new WelcomeScreen(gameContext, 14), (byte) 13);
		sceneManager.setState(new Tutorial1Screen(gameContext, 14), (byte) 14);
		sceneManager.setState(new Tutorial2Screen(gameContext, 14), (byte) 15);
		sceneManager.setState(new Tutorial3Screen(gameContext, 14), (byte) 16);
		sceneManager.setState(new Tutorial4Screen(gameContext, 14), (byte) 17);
		sceneManager.setState(new TutorialStep5Screen(gameContext, 14), (byte) 18);
		sceneManager.setState(new TutorialStep6Screen(gameContext, 14), (byte) 19);
		sceneManager.setState(new TutorialStep7Screen(gameContext, 14), (byte) 20);
		sceneManager.setState(new TutorialStep8Screen(gameContext, 14), (byte) 21);
		sceneManager.setState(new TutorialStep9Screen(gameContext, 14), (byte) 22);
		sceneManager.setState(new Tutorial10Screen(gameContext, 14), (byte) 23);
		sceneManager.setState(new Tutorial11Screen(gameContext, 14), (byte) 24);
		sceneManager.setState(new Tutorial12Screen(gameContext, 14), (byte) 25);
		sceneManager.setState(new Tutorial13Screen(gameContext, 14), (byte) 26);
		// Runs after all 27 setState calls; slot 0 is then entered, passed to a(...) and recorded
		// as current, in that order.
		attachLayers();
		// init the default screen
		sceneManager.getState((byte) 0).enter();
		// The cast requires slot 0 to hold an org.andengine.c.c.d; any other type throws
		// ClassCastException here.
		a((org.andengine.c.c.d)sceneManager.getState((byte) 0));
		sceneManager.setCurrentState((byte) 0);

	}

	/**
	 * Input stays locked until something sets it false again; in these files that is onSceneShown
	 * or MatchScene.unlockInput.
	 */
	public void fadeBackgroundOut() {
		gameContext.getMatchScene().setInputLocked(true);
		background.j(false);
		background.a(new org.andengine.c.a.a(1f, 0.0f, 0.7f));
	}

	/**
	 * Both branches clear inputLocked; only scroll and zoom differ, off for a non-human current
	 * team and on for a human one. getCurrentTeam() must not return null.
	 */
	public void onSceneShown() {
		background.a(new BackgroundFadeModifier(this,1f, 0.7f, 0f));
		if (!gameContext.getBattle().getCurrentTeam().isHuman()) {
			gameContext.getMatchScene().setControlsEnabled(false);
			gameContext.getMatchScene().setInputLocked(false);
		} else {
			gameContext.getMatchScene().setControlsEnabled(true);
			gameContext.getMatchScene().setInputLocked(false);
		}
	}

}
