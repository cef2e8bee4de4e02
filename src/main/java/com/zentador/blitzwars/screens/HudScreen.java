package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.menu.TypewriterText;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.menu.actions.MiniMapHandler;
import com.zentador.blitzwars.battle.hud.FightBar;
import com.zentador.blitzwars.battle.hud.RadarView;
import com.zentador.blitzwars.battle.unit.Unit;
import org.andengine.input.a.a_2;

/**
 * The game HUD
 *
 */
public class HudScreen extends Menu {

	/** The radar */
	private RadarView radar;
	
	/** The game context */
    private final GameContext game;

    /** Message text */
	private final TypewriterText messageDisplay;
	
	/** Whether the action bar is open */
	private boolean panelOpen;

	/** The action bar */
	final FightBar actionBar;
	
	/** Team color indicator element */
	private final org.andengine.c.e.e teamLed;
	
	/** Screen frame sprite around the turn panel */
	private final org.andengine.c.e.e screenRoot;

	/**
	 * Set only by showTurn. The touch handler a(...) and closeActions dereference it, so showTurn
	 * must run before either.
	 */
	private BasePlayer currentPlayer;
	
	/**
	 * True when the last shown turn player is human. clearChildren uses it to choose
	 * between pulse and stopPulse.
	 */
	private boolean myTurn;
	
	/**
	 * Create a new HudScreen
	 * @param game the context
	 */
	public HudScreen(GameContext game) {
		super(303f, 517f, game.getTextures().createPlainSprite("hud"), new MiniMapHandler(game));
		this.game= game;
		
		addButton(game.getButtons().createNamedButton(0, "validate"), 213f, 10f);
    	final LevelButton pauseButton = game.getButtons().createNamedButton(1, "pauseButton");
    	addButton(pauseButton, 417f, 26f);
    	
    	final org.andengine.c.e.e icon= game.getTextures().createPlainSprite("iconText_end");
    	icon.i(false);
    	icon.a(102f-icon.c_()/2f, 108f-icon.d_());
    	
    	// Button 0 carries the end icon. showTurn, openActionBar, closeActions and reset all move or
    	// toggle it.
    	buttons.get(0).c(icon);
    	
    	// The text case
    	messageDisplay= new TypewriterText(game, 200, 160f, 170f, "displayFont");
    	// showColoredMessage later replaces this colour with the turn player's tint.
    	messageDisplay.a(GameTables.lightPanelColor);
    	addChild(messageDisplay, 34f, 34f);
    	
    	teamLed= game.getTextures().createPlainSprite("teamLed");
    	addChild(teamLed, 384f, 56f);
    	
    	actionBar= new FightBar(game);
    	actionBar.a_(false);
    	actionBar.j(true);
    	addChild(actionBar, 30f, 15f);
    	
    	screenRoot= game.getTextures().createPlainSprite("screen");
    	b_(640f);
    	a_(960f);
    	
    	// Both durations are the switch speed divided by 10.
    	setExitMotion(game.getInteger(R.integer.screenSwitchSpeed)/10f, 7, true);
    	setEnterMotion(game.getInteger(R.integer.screenSwitchSpeed)/10f, 3, true);
    	
    	a_(536f);
    	b_(123f);
	}

	/** {@inheritDoc} */
	@Override
	public void clearChildren() {
		// radar must already be attached through attachRadar, or this dereferences null.
		super.clearChildren();
		if(myTurn) {
			radar.pulse();
		}
		else {
			radar.stopPulse();
		}
	}

	/**
	 * @param screenPanel the radar
	 */
	public void attachRadar(RadarView screenPanel) {
		radar = screenPanel;
		screenRoot.a(-303f, -152f);
		radar.a(screenRoot.f_(), screenRoot.g()+5f);
		screenRoot.i(false);
		screenPanel.openReport();
		c(screenPanel);
		c(screenRoot);
	}
	
	/**
	 * Display a turn
	 * @param player the current turn player
	 */
	public void showTurn(BasePlayer player) {
		currentPlayer= player;
		if(player.isHuman()) {
			showColoredMessage(game.getString(R.string.gameScreen_messageYourTurn).replace("$", ""+player.getName()), player.getAlternateTexture() );
			buttons.get(0).Z();
			buttons.get(0).a(213f, 10f);
			buttons.get(0).a_(true);
			buttons.get(0).setEnabled(true);
			myTurn= true;
			game.getBattle().getMap().getRadar().close();
			setTeamLedColor(player.getAlternateTexture());
		}
		else {
			showColoredMessage( game.getString(R.string.gameScreen_messageComputerPlaying).replace("$", ""+player.getName()), player.getAlternateTexture());
			buttons.get(0).a_(false);
			buttons.get(0).setEnabled(false);
			myTurn= false;
			setTeamLedColor(player.getAlternateTexture());
		}
	}

	/**
	 * Open the action panel
	 * @param attackerCard card of the attacking unit
	 * @param defenderCard card of the defending unit
	 * @param health the health of the defending unit
	 */
	public void openActionBar(Unit attackerCard, Unit defenderCard, Vec2 health) {
		if(!panelOpen) {
			panelOpen= true;
			
			actionBar.setup(attackerCard, defenderCard, health);
			
			messageDisplay.clearText();
			
	    	actionBar.j(false);
	    	// The listener's callbacks call show() on the bar and then a_(true).
	    	actionBar.a(new org.andengine.c.a.m(1.0f, actionBar.f_(), actionBar.f_()+165f, new HudMoveListener(this)));
	    	
	    	final LevelButton doneButton= buttons.get(0);
	    	doneButton.Z();
	    	doneButton.a(
	    		new HudSlideInModifier(this, 1.0f, doneButton.g(), 160f));
		}
	}

	/**
	 * Do display a message
	 * @param text the phrase to scroll
	 */
	public void showMessage(String text) {
		// 0.1 is passed on as the typing duration; any positive value shows the text.
		showMessageFor(text, 0.1f);
	}

	/**
	 * Do scroll a phrase for a duration
	 * @param text the phrase to scroll
	 * @param duration the length
	 */
	public void showMessageFor(String text, float duration) {
		// The text is upper-cased and always uses alignment index 0 (left).
		showMessageAt(text.toUpperCase(), 0, duration);
	}

	/**
	 * Do scroll a phrase for a duration
	 * @param text the phrase to scroll
	 * @param alignment horizontal alignment index
	 * @param duration the length
	 */
	public void showMessageAt(String text, int alignment, float duration) {
		// A zero or negative duration shows nothing and leaves the previous text in place.
		if(duration > 0) {
			messageDisplay.showText(text, alignment);
			messageDisplay.startTyping(duration);
		}
	}
	
	/**
	 * Do display a message in the given color
	 * @param text the phrase to scroll
	 * @param tint the text color
	 */
	public void showColoredMessage(String text, org.andengine.e.d.a tint) {
		messageDisplay.a(tint);
		showMessageFor(text, 0.1f);
	}

	/** {@inheritDoc} */
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// All touches are ignored while the radar is open, and false is returned.
		boolean handled= false;
		if(!game.getBattle().getMap().getRadar().isOpen()) {
			boolean consumed= false;
			for(final LevelButton button: buttons.values()) {
				if(button.b(pSceneTouchEvent.b(), pSceneTouchEvent.c())) {
					// A hit on the id 0 button, while the bar is open and the turn player is
					// not human, returns false at once. The remaining buttons are
					// then neither touched nor deselected.
					if(button.getId()==0 && panelOpen && !currentPlayer.isHuman()) {
						return handled;
					}
					consumed|= button.a(pSceneTouchEvent, f_(), g());
				}
				// consumed stays true for the rest of the loop, so buttons after the one that took
				// the touch keep their selection.
				if(!consumed) {
					button.deselect();
				}
			}
			
			// Open the Radar panel
			if(pTouchAreaLocalX>=34f && pTouchAreaLocalX<=194f && pTouchAreaLocalY>=34f && pTouchAreaLocalY<=204f) {
				game.getBattle().getMap().getRadar().open();
			}
			
			// Presses from x=320 on count as handled
			if(!(pSceneTouchEvent.b() < 320f)) {
				handled= true;
			}
		}
		return handled;
	}

	@Override
	public void a_() {
		d(radar);
		d(screenRoot);
	}

	public void setTeamLedColor(org.andengine.e.d.a color) {
		teamLed.a(color);
	}

	/** Forwards touches to the controller while the action bar is closed */
	public void onMiniMapTouch(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(!panelOpen) {
			((MiniMapHandler)controller).onMiniMapTouch(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
	}

	@Override
	public void resetButtons() {
		super.resetButtons();
		// Needs an attached radar, like clearChildren.
		radar.stopPulse();
	}

	@Override
	public void exit() {
		super.exit();
	}

	@Override
	public void enter() {
		super.enter();
	}

	/** Clear the HUD message */
	public void clearMessage() {
		messageDisplay.clearText();
	}

	/**
	 * @return the radar scene
	 */
	public org.andengine.c.c.d getRadarScene() {
		return radar.getScene();
	}
	
	/** Do close the action bar */
	public void closeActions() {
		if(panelOpen) {
			panelOpen= false;
			actionBar.a(
				new HudSlideOutModifier(this, 1.0f, actionBar.f_(), actionBar.f_()-165f));
			
	    	if(currentPlayer.isHuman()) {
	    		final LevelButton doneButton= buttons.get(0);
	    		doneButton.Z();
	    		doneButton.a_(true);
	    		doneButton.j(false);
	    		doneButton.a(
	    			new org.andengine.c.a.n(1.0f, doneButton.g(), 10f));
	    	}
    	}
	}

	/**
	 * @return the Action Bar
	 */
	public FightBar getActionBar() {
		// This getter also calls j(false) and computeScale on every call, not just returning the
		// bar.
		actionBar.j(false);
		actionBar.computeScale();
		return actionBar;
	}

	/** Do reset the HUD */
	public void reset() {
		// Shows player 0's turn and closes the bar if it is open. It then puts the done button
		// back at (213, 10), its constructor position, whoever the player is.
		showTurn(game.getBattle().getTeam(0));
		if(isActionBarOpen()) {
			closeActions();
		}
		final LevelButton doneButton= buttons.get(0);
		doneButton.Z();
		doneButton.a_(true);
		doneButton.j(false);
		doneButton.a(213f, 10f);
	}

	/**
	 * @return <code>true</code> if the Action Bar is open
	 */
	public boolean isActionBarOpen() {
		return panelOpen;
	}


}
