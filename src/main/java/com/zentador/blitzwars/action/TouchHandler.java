/*
 * Turns touches on the battle map into hover highlighting, attack previews, squad selection and
 * move or attack actions on a human turn, and ends the battle with stats, a screen change and
 * tracker events. updateHover picks sourceRegion, onTouch previews odds and pulses targetRegion,
 * and tryMoveOrAttack builds an Action toward a neighbour and runs it through onAction. The
 * listener classes in this package read and write the timers, frame counters and glowActive
 * directly, so crater frames shown by stepGlow are hidden again on their ticks.
 */
package com.zentador.blitzwars.action;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.battle.unit.Unit;
import com.zentador.blitzwars.board.error.OutOfGridException;
import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.constants.AppKeys;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.input.PinchZoomListener;
import com.zentador.blitzwars.screens.ConstructionScreen;
import com.zentador.blitzwars.screens.HudScreen;
import com.zentador.blitzwars.screens.StatisticsScreen;
import com.zentador.blitzwars.sprite.ProjectileSprite;
import com.google.a.a.a.au;

public class TouchHandler {
	final Battle game;
	final GameContext context;
	private final ProjectileSprite camera;
	final org.andengine.b.b.b.b glowTimer, pulseTimer;
	private Unit activeSquad;
	private Territory sourceRegion, touchedRegion, targetRegion;
	private Object hoveredSquad, hoveredRegion;
	/**
	 * ignoreInput is set by onAction on a human turn and cleared by resetIgnoreInput; locked stops
	 * updateHover; paused stops hover and selection; hasMoved is set by onTouchReleased and
	 * cleared by tryMoveOrAttack.
	 */
	private boolean ignoreInput, locked, paused, hasMoved;
	final HudScreen messageBox;
	/**
	 * Counts beginBusy calls not yet matched by endBusy; TurnSequencer.endTurn zeroes it through
	 * resetBusy whatever the balance.
	 */
	private int busyCount;
	/**
	 * zoomFrame is the last crater frame shown by stepGlow; glowFrame and pulseFrame are the last
	 * frames hidden by the two tick listeners. All start at -1, so the first increment yields
	 * frame 0.
	 */
	int zoomFrame, glowFrame, pulseEnd, pulseFrame;
	private long lastTapTime;
	boolean glowActive;
	private boolean pendingReset;

	public TouchHandler(Battle g) {
		this.game = g;
		this.context = g.getContext();
		this.camera = context.getCamera();
		messageBox = (HudScreen) context.getGameState().getState((byte) 3);
		lastTapTime = 0;
		zoomFrame = -1;
		glowFrame = -1;
		glowActive = false;
		pulseEnd = -1;
		pulseFrame = -1;
		pendingReset = false;
		glowTimer = new org.andengine.b.b.b.b(
				GameTables.craterTickInterval, new GlowTickListener(this));
		pulseTimer = new org.andengine.b.b.b.b(
				GameTables.craterTickInterval, new PulseTickListener(this));
	}

	/**
	 * Releasing inside the selected region's troops selects that squad and sets hasMoved;
	 * releasing anywhere else, or with no selected region or troops, cancels the active squad.
	 */
	public void onTouchReleased(Vec2 touch) {
		if (sourceRegion != null && sourceRegion.getTroops() != null) {
			if (sourceRegion.getTroops().containsPoint(
					touch.getX(), touch.getY())) {
				selectSquad(sourceRegion.getTroops());
				hasMoved = true;
			} else {
				cancelSquad();
			}
		} else {
			cancelSquad();
		}
	}

	public void onTouch(org.andengine.input.a.a_2 e) {
		if (!ignoreInput && game.getTurns().getCurrentPlayer().isHuman()) {
			if (isInsidePlayArea(e)) {
				game.getHud().hideArrow();
			}
			try {
				final Territory touchedTerritory = game.getMap().getTerritoryAt(
						new Vec2(e.b(), e.c()));
				// Previews only when sourceRegion does not hold exactly one troop and the touched
				// id is not 0; otherwise only the arrow is hidden.
				if (sourceRegion.getTroopCount() != 1 && touchedTerritory.getId() != 0) {
					// A territory held by the source's owner gets no odds, shown as
					// formatProbability(-1.0), and any other pulsing target is dropped along with
					// its message.
					if (sourceRegion.getOwner()
							.containsUnit(touchedTerritory)) {
						game.getHud().a(
								sourceRegion.getOwner().getTexture());
						game.getHud().formatProbability(-1.0);
						if (targetRegion != null && !targetRegion.equals(touchedTerritory)) {
							targetRegion.setPulseState(false);
							targetRegion = null;
							messageBox.clearMessage();
						}
					} else {
						// hitChances is indexed by troop counts minus one: 3 attacking troops
						// against 2 defending reads hitChances[2][1].
						final String hitChance = game
								.getHud()
								.formatProbability(GameTables.hitChances[sourceRegion.getTroopCount() - 1][touchedTerritory.getTroopCount() - 1]);
						game.getHud().a(
								new org.andengine.e.d.a(1.0f, 0.0f, 0.0f));
						// The pulse restarts and the attack is announced only when the target
						// changes, so repeated events over the same enemy territory do neither
						// again.
						if (targetRegion == null || (targetRegion != null && !targetRegion.equals(touchedTerritory))) {
							if (targetRegion != null) targetRegion.setPulseState(false);
							targetRegion = touchedTerritory;
							targetRegion.setPulseState(true);
							announceAttack(sourceRegion, targetRegion,
								hitChance);
						}
					}
					// Over the source itself or a neighbour, the arrow starts at the source's
					// position and follows the touch; anything farther hides it and stops the
					// target's pulse.
					if (sourceRegion.isNeighbor(touchedTerritory)) {
						game.getHud().drawArrow(
								sourceRegion.getTerritoryData().getPosition());
						game.getHud().aimAt(new Vec2(e.b(), e.c()));
					} else if (sourceRegion.equals(touchedTerritory)) {
						game.getHud().drawArrow(
								sourceRegion.getTerritoryData().getPosition());
						game.getHud().aimAt(new Vec2(e.b(), e.c()));
					} else {
						game.getHud().hideArrow();
						if (targetRegion != null)
							targetRegion.setPulseState(false);
					}
				} else {
					game.getHud().hideArrow();
				}
			} catch (OutOfGridException ex) {
				game.getHud().hideArrow();
				messageBox.clearMessage();
				if (targetRegion != null)
					targetRegion.setPulseState(false);
			}
		}
	}

	/**
	 * Fills $1 with the defender owner's name, $2 and $3 with the attacker and defender troop
	 * counts, and $4 with the formatted hit chance.
	 */
	private void announceAttack(Territory groupA, Territory groupB, String txt) {
		final String message = context.getString(R.string.gameScreen_messageAttack)
				.replace("$1", groupB.getOwner().getName())
				.replace("$2", "" + groupA.getTroopCount())
				.replace("$3", "" + groupB.getTroopCount())
				.replace("$4", txt);
		messageBox.showMessageFor(message, 0.05f);
	}
	
	private void unhighlightSource() {
        if (sourceRegion != null) {
            sourceRegion.setBatchSelected(false);
        }
	}

	/**
	 * Each double tap adds 0.5 to camera.t(), capped at PinchZoomListener.maxZoom: from 1.8 the
	 * target is 2.3, unless maxZoom is lower.
	 */
	private void zoomAt(Vec2 coords) {
		float zoomLevel = camera.t() + 0.5f;
		if (zoomLevel > PinchZoomListener.maxZoom) {
			zoomLevel = PinchZoomListener.maxZoom;
		}
		camera.launchTowards(coords.getX(), coords.getY(),
				zoomLevel);
	}

	/**
	 * On a human turn, input is ignored before the action executes and stays ignored until
	 * resetIgnoreInput; AI actions leave the flag alone.
	 */
	public void onAction(Action a) {
		if (game.getCurrentTeam().isHuman()) {
			ignoreInput = true;
		}
		a.execute(game);
	}

	/**
	 * The player is deactivated before countAlive is read. A human loss ends with result 1; an AI
	 * loss records a defeated enemy and ends with result 0 once countAlive is 1, or otherwise
	 * announces the destroyed player, with every $ replaced by the name.
	 */
	public void onUnitDestroyed(BasePlayer p) {
		p.setActive(false);
		if (p.isHuman()) {
			concludeBattle((byte) 1);
		} else {
			game.getStats().recordEnemyDefeated();
			if (game.countAlive() == 1) {
				concludeBattle((byte) 0);
			} else {
				final String message = game.getContext().getString(R.string.gameScreen_messageComputerDestroyed)
						.replace("$", p.getName() + "");
				((HudScreen) game.getContext().getGameState()
						.getState((byte) 3)).showMessage(message);
			}
		}
	}

	/**
	 * A result of 0 means won, 1 means lost, and anything else means aborted. It picks both the
	 * next screen (8, 9 or 11) and the tracker label. Stats, high scores and the statistics listener
	 * are set before the screen switch.
	 */
	public void concludeBattle(byte result) {
		// The won flag is set before the score is calculated and before statistics screen 11
		// receives the stats.
		game.getStats().setWon(result == 0);
		game.getStats().calculateScore();
		
		context.saveHighScores();
		game.getSoundManager().stopAllSounds();
		((StatisticsScreen) context.getGameState()
				.getState((byte) 11)).setStats(game.getStats());
		if (result == 0) {
			context.getGameState().changeState((byte) 8);
		} else if (result == 1) {
			context.getGameState().changeState((byte) 9);
		} else {
			context.getGameState().changeState((byte) 11);
		}
		
		context.getTracker().a(
				au.a(
						AppKeys.gameFinishEvent,
						result == 0 ? AppKeys.wonAction
								: (result == 1 ? AppKeys.lostAction
										: AppKeys.abortedAction),
						AppKeys.difficultyNames[game.getConfig()
								.getDifficulty()], (long) game.getStats()
								.getScore()).a());

		// turnStartTime is assigned only in TurnSequencer.initTurn, so this duration runs from
		// that sequencer's creation, not from the current turn's start.
		context.getTracker().a(
				au.a(
						AppKeys.gameTimeKey,
						System.currentTimeMillis()
								- game.getTurns().getTurnStartTime(),
						result == 0 ? AppKeys.wonAction
								: (result == 1 ? AppKeys.lostAction
										: AppKeys.abortedAction),
						AppKeys.difficultyNames[game.getConfig()
								.getDifficulty()]).a());
	}

	/**
	 * Unmatched calls can take busyCount below zero, which isAnimating treats like zero.
	 */
	public void endBusy() {
		busyCount--;
	}

	public void beginBusy() {
		busyCount++;
	}

	void resetBusy() {
		busyCount = 0;
	}

	public boolean isAnimating() {
		return busyCount > 0;
	}

	/**
	 * zoomFrame wraps within 0..craterCount-1; with craterCount 8, frame 7 steps to 0. The glow timer
	 * runs toward this frame and is registered only once while glowActive is set.
	 */
	public void stepGlow(float posX, float posY) {
		zoomFrame++;
		if (zoomFrame == GameTables.craterCount) zoomFrame = 0;
		game.getMap().showCrater(zoomFrame, posX, posY);
		if (!glowActive) {
			// GlowTickListener clears glowActive and passes glowTimer to b once glowFrame catches
			// up with zoomFrame, so a later call passes it to a again.
			context.getMatchScene().a(glowTimer);
			glowActive = true;
		}
	}

	public void onPulse(int frame) {
		if (frame == 0 && busyCount > 0) {
		}
	}

	/**
	 * Two taps within 300 ms zoom: a first tap at 1000 ms and a second at 1250 ms differ by 250,
	 * so zoomAt runs. The stamp resets after every second tap, so a third tap starts a new pair.
	 */
	public void handleTap(Vec2 coordinates) {
		if (lastTapTime > 0) {
			if (System.currentTimeMillis() - lastTapTime <= 300) {
				zoomAt(coordinates);
			}
			lastTapTime = 0;
		} else {
			lastTapTime = System.currentTimeMillis();
		}
	}

	/**
	 * The same sprite from getExplosion is reused on each call; CombatEffectListener later passes
	 * the opposite booleans to its a_ and j.
	 */
	public void playExplosionAt(org.andengine.c.e.e s) {
		final org.andengine.c.e.a_2 effect = game.getExplosion();
		effect.j(false);
		effect.a_(true);
		effect.j(1.3f);
		effect.a(s.f_() + s.c_()/2 - effect.c_()/2, s.g() + s.d_()/2 - effect.d_()/2);
		effect.a(GameTables.explosionFrameDuration, false,
				new CombatEffectListener(this, s));
	}

	/**
	 * The text is picked from which side is human and whether pPoints beats ePoints strictly; a
	 * tie counts as a source loss, so 4 against 4 names the target as winner.
	 */
	public void showFightResult(Unit p, Unit e) {
		String resultText = "";
		BasePlayer sourcePlayer = p.getTerritory().getOwner(), 
				targetPlayer = e.getTerritory().getOwner();
		int pPoints = p.getLastFight(), ePoints = e.getLastFight();
		boolean sourceAi = sourcePlayer.isHuman(),
				targetAi = targetPlayer.isHuman(),
				wonBattle = pPoints > ePoints;
		// A human source that won or a human target that held gets the won text, a human on the
		// losing side gets the lost text, and a fight between two non-human players gets the
		// computer text.
		if ((sourceAi && wonBattle) || (targetAi && !wonBattle)) {
			resultText = context.getString(R.string.gameScreen_messageYouWonFight);
		} else if ((sourceAi && !wonBattle) || (targetAi && wonBattle)) {
			resultText = context.getString(R.string.gameScreen_messageYouLostFight);
		} else {
			resultText = context.getString(R.string.gameScreen_messageComputerWonFight);
		}
		String winner = "", looser = "";
		if (wonBattle) {
			winner = sourcePlayer.getName();
			looser = targetPlayer.getName();
		} else {
			winner = targetPlayer.getName();
			looser = sourcePlayer.getName();
		}
		String message = resultText.replace("$0", winner).replace("$1", looser)
				.replace("$2", pPoints + "").replace("$3", ePoints + "");
		// TeamMessageAction calls showMessage when the b built with 1.0f invokes its a.
		messageBox.a(new org.andengine.b.b.b.b(1.0f, new TeamMessageAction(this, message)));
	}

	/**
	 * The previous squad is cancelled before the new one is stored; on a paused or non-human turn
	 * nothing changes.
	 */
	public void selectSquad(Unit squad) {
		if (!paused && game.getTurns().getCurrentPlayer().isHuman()) {
			cancelSquad();
			activeSquad = squad;
			activeSquad.setActive(true, game.getCurrentTeam().getTexture());
			game.getSoundManager().playYesSound(squad);
		}
	}

	/**
	 * Needs an active squad on a human turn, a destination that is a different neighbouring
	 * territory, more than one troop in the source, and input not ignored.
	 */
	public void tryMoveOrAttack(Vec2 touchTarget) {
		try {
			if (isSquadActive() && game.getTurns().getCurrentPlayer().isHuman()) {
				if (hasMoved) hasMoved = false;
				Territory destRegion = game.getMap().getTerritoryAt(touchTarget);
				if (!sourceRegion.equals(destRegion) && sourceRegion.isNeighbor(destRegion)) {
					if (!ignoreInput && sourceRegion.getTroops().getSize() > 1) {
						// A move into the owner's own territory builds Action type 0 only while
						// the owner isReady, then marks it not ready, so the next move must wait
						// for a new ready state; otherwise the no-movement message shows.
						if (sourceRegion.getOwner()
								.equals(destRegion.getOwner())) {
							if (sourceRegion.getOwner().isReady()) {
								game.getHud().scheduleHide();
								final Action migration = new Action(sourceRegion
										.getOwner(),
										(byte) 0, sourceRegion, destRegion);
								game.getSoundManager().playOkSound(
										sourceRegion.getTroops());
								onAction(migration);
								sourceRegion.getOwner().markNotReady();
							} else {
								String message = context
										.getString(R.string.gameScreen_messageNoMovement);
								messageBox.showMessage(message);
								game.getHud().hideArrow();
							}
						} else {
							// Any other owner gets Action type 1, and the destination's pulse is
							// stopped first.
							game.getHud().scheduleHide();
							final Action offense = new Action(
									sourceRegion.getOwner(), (byte) 1,
									sourceRegion, destRegion);
							destRegion.setPulseState(false);
							game.getSoundManager().playOkSound(
									sourceRegion.getTroops());
							onAction(offense);
						}
					} else {
						game.getHud().hideArrow();
						getSelectedRegion().showTroopLabel();
					}
				} else {
					getSelectedRegion().showTroopLabel();
					game.getHud().hideArrow();
				}
			}
		} catch (Exception e) {
		} finally {
			if (touchedRegion != null) {
				touchedRegion.setBorderVisible(false);
			}
		}
	}

	/**
	 * The previous hovered border is hidden before the lookup; off the grid the method returns
	 * with touchedRegion unchanged. An own territory with a non-zero id becomes sourceRegion. When
	 * locked nothing happens; when paused or on a non-human turn, the selection mark is dropped.
	 */
	public void updateHover(Vec2 coords) {
		if (!locked) {
			if (!paused && game.getCurrentTeam().isHuman()) {
				try {
					if (touchedRegion != null) {
						touchedRegion.setBorderVisible(false);
					}
					touchedRegion = game.getMap().getTerritoryAt(coords);
				} catch (OutOfGridException ignored) {
					return;
				}
				if (touchedRegion.getId() > 0) {
					touchedRegion.setBorderVisible(true);
				}
				if (touchedRegion.getId() != 0
						&& touchedRegion.getOwner().equals(
						game.getCurrentTeam())) {
					if (sourceRegion == null
							|| !sourceRegion.equals(touchedRegion)) {
						unhighlightSource();
						sourceRegion = touchedRegion;
						sourceRegion.setBatchSelected(true);
					}
				}
			} else {
				unhighlightSource();
			}
		}
	}

	  /**
	   * e goes to camera.a before and camera.b after the test. The result is true when e.c() is at
	   * least 490, or at least 366 with e.b() at most 307: e.b() 300 and e.c() 400 give true,
	   * while e.b() 400 and e.c() 400 give false.
	   */
	  public boolean isInsidePlayArea(org.andengine.input.a.a_2 e) {
		camera.a(e);
		 boolean result = Float.compare(e.c(), 490.0F) >= 0 || Float.compare(e.c(), 366.0F) >= 0 && Float.compare(e.b(), 307.0F) <= 0; 
		 camera.b(e);
		 return result;
	 }
	
	public void setPaused(boolean pause) {
		this.paused = pause;
		if (pause) cancelSquad();
	}

	/**
	 * An own territory that isAttackable and not moving gets moveTo(true), a tracker event, a tick
	 * of construction screen 6 and drag mode turned off; any other tap, including one off the
	 * grid, plays the exit animation.
	 */
	public void onTapUnit(float px, float py) {
		try {
			final Territory region = game.getMap().getTerritoryAt(new Vec2(px, py));
			if (game.getCurrentTeam().equals(region.getOwner()) && region.isAttackable() && !region.isMoving()) {
				region.moveTo(true);
				game.getContext().getTracker().a(au.a(AppKeys.playerCategory, AppKeys.reinforcementsAction, AppKeys.buildingNames[3], 1L).a());
				((ConstructionScreen)game.getContext().getGameState().getState((byte) 6)).tick();
				game.getContext().getMatchScene().setDragMode(false);
				return;
			}
		} catch (OutOfGridException ignored) {}
		game.getContext().getMatchScene().playExitAnimation();
	}

	public void selectFirstRegion() {
		BasePlayer p = game.getTeam(0);
		Territory region = p.getFirstUnit();
		unhighlightSource();
		sourceRegion = region;
		sourceRegion.setBatchSelected(true);
		activeSquad = sourceRegion.getTroops();
		activeSquad.setActive(true, game.getTeam(0).getTexture());
		camera.moveTowards(activeSquad.f_(), activeSquad.g());
	}

	public boolean isLocked() {
		return locked;
	}

	public Territory getSelectedRegion() {
		return sourceRegion;
	}

	public boolean hasMoved() {
		return hasMoved;
	}

	public void setLocked(boolean b) {
		this.locked = b;
	}

	/**
	 * Reports the owner of hoveredRegion, else of hoveredSquad, else of team 0, numbering teams
	 * from 1: player id 0 shows as team 1. Nothing happens while the action bar is open.
	 */
	public void showTeamInfo() {
		final HudScreen h = (HudScreen)context.getGameState().getState((byte) 3);
		if (!h.isActionBarOpen()) {
			int teamNo = -1;
			String factionName = "";
			int units = 0;
			int strength = 0;
			BasePlayer p = null;
			if (hoveredRegion != null) {
				p = ((Territory) hoveredRegion).getOwner();
			} else if (hoveredSquad != null) {
				p = ((Unit) hoveredSquad).getTerritory().getOwner();
			} else {
				p = game.getTeam(0);
			}
			teamNo = p.getPlayerId();
			teamNo++;
			factionName = p.getName();
			units = p.getUnits().size();
			strength = p.getStrength();
			final String message = context.getString(R.string.gameScreen_messageTeam)
					.replace("$0", "" + teamNo).replace("$1", factionName + "")
					.replace("$2", "" + units).replace("$3", "" + strength);
			messageBox.showMessage(message);
		}
	}

	/**
	 * A touch inside the territory's troops describes the squad and clears hoveredRegion;
	 * elsewhere it describes the territory with its neighbour count and clears hoveredSquad. Own
	 * and enemy owners use different strings, and any exception is swallowed.
	 */
	public void showTouchInfo(Vec2 coords) {
		if (!messageBox.isActionBarOpen()) {
			try {
				Territory region = game.getMap().getTerritoryAt(coords);
				if (region.getTroops().containsPoint(coords.getX(), coords.getY())) {
					if (hoveredSquad == null || !hoveredSquad.equals(region.getTroops())
							|| hoveredRegion.equals(region)) {
						hoveredSquad = region.getTroops();
						hoveredRegion = null;
						if (region.getOwner().isHuman()) {
							messageBox.showColoredMessage(
									context.getString(R.string.clickedOwnUnit)
											.replace("$1", region.getOwner().getName())
											.replace("$2", region.getTroops().getStrengthName())
											.replace("$3", region.getTroops().getSize() + ""), 
											region.getOwner().getAlternateTexture());
						 } else {
							messageBox.showColoredMessage(
									context.getString(R.string.clickedEnemyUnit)
											.replace("$1", region.getOwner().getName())
											.replace("$2", region.getTroops().getStrengthName())
											.replace("$3", region.getTroops().getSize() + ""),
											region.getOwner().getAlternateTexture());
						 }
					}
				} else {
					if (hoveredRegion == null || !hoveredRegion.equals(region)
							|| hoveredSquad.equals(region.getTroops())) {
						hoveredRegion = region;
						hoveredSquad = null;
						if (region.getOwner().isHuman()) {
							messageBox.showColoredMessage(
									context.getString(R.string.clickedOwnTerritory)
											.replace("$1", region.getOwner().getName())
											.replace("$2", region.getNeighborCount() + ""),
											region.getOwner().getAlternateTexture());
						 } else {
							 messageBox.showColoredMessage(
									context.getString(R.string.clickedEnemyTerritory)
											.replace("$1", region.getOwner().getName())
											.replace("$2", region.getNeighborCount() + ""), 
											region.getOwner().getAlternateTexture());
						 }
					}
				}
			} catch (Exception e) {
			}
		}
	}

	public boolean isSquadActive() {
		return activeSquad != null && activeSquad.isActive();
	}

	/**
	 * Does nothing when no squad is stored; otherwise deactivates it with the current team's
	 * texture and forgets it.
	 */
	public void cancelSquad() {
		if (activeSquad != null) {
			activeSquad.setActive(false, game.getCurrentTeam().getTexture());
			activeSquad = null;
		}
	}

	public void setIgnoreInput(boolean ignore) {
		this.ignoreInput = ignore;
	}

	/**
	 * Clears the flag only when the current team passes isHuman; otherwise input
	 * stays ignored.
	 */
	public void resetIgnoreInput() {
		if (game.getCurrentTeam().isHuman())
			this.ignoreInput = false;
	}
}
