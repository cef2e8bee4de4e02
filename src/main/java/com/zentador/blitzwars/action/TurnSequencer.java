package com.zentador.blitzwars.action;

import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.constants.AppKeys;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.screens.HudScreen;
import com.google.a.a.a.au;

/**
 * Tracks whose turn it is, full passes through the team list and the time of each turn.
 */
public class TurnSequencer {
	private final Battle game;
	private BasePlayer currentSquad;
	private int cycleCount, roundCount;
	private long turnStartTime, lastTurnTime;

	public TurnSequencer(Battle g) {
		this.game = g;
		lastTurnTime = System.currentTimeMillis();
		initTurn();
	}
	
	/**
	 * The first turn always goes to team 0.
	 */
	private void initTurn() {
		 final int activePlayerIndex = 0;
		 currentSquad = game.getTeam(activePlayerIndex);
		 HudScreen hud = (HudScreen)game.getContext().getGameState().getState((byte) 3); 
	     hud.showTurn(currentSquad);
		 currentSquad.refreshUnits();
		 currentSquad.buildMoves();
		 turnStartTime = System.currentTimeMillis();
		 cycleCount = 0;
		 roundCount = 0;
	}

	private void countCycle() {
			cycleCount++;
	}
	
	/**
	 * Skips inactive players; wrapping past the last team index increments cycleCount. At least
	 * one player must be active, or the loop never ends.
	 */
	private void advanceTurn() {
		currentSquad.setFinished(false);
		 game.getContext().getTracker().a(au.a(
				 AppKeys.turnKey, 
				 System.currentTimeMillis()-lastTurnTime, 
				 currentSquad.isHuman() ? AppKeys.humanPlayerKey : AppKeys.aiPlayerKey, 
				 null).a());
		lastTurnTime = System.currentTimeMillis();
		int index = 0;
		do {
			index = currentSquad.getPlayerId();
			index++;
			if (index == game.getTeamCount()) {
				countCycle();
				index = 0;
			}
			currentSquad = game.getTeam(index);
		} while (!currentSquad.isActive());
		currentSquad.setFinished(true);
		if (cycleCount == 0 && currentSquad.getPlayerId() == 0) {
			activateSquad();
		} else {
			startTurn();
			HudScreen hud = (HudScreen)(game.getContext().getGameState()
					.getState((byte) 3)); 
			hud.showTurn(currentSquad);
		}
	}

	public long getTurnStartTime() {
		return turnStartTime;
	}

	/**
	 * The round being played, counted from 1: the full passes through the team list so far, plus
	 * one.
	 */
	public int getRound() {
		return cycleCount + 1;
	}

	/**
	 * resetBusy runs before advanceTurn, so the next player starts with busyCount at 0.
	 */
	public void endTurn() {
		game.getTouch().resetBusy();
		roundCount++;
		advanceTurn();
		game.getContext().getGameState().changeState((byte) 3);
	}

	public void startTurn() {
		activateSquad();
	}

	/**
	 * A player with no moves asks to end its turn instead of starting one.
	 */
	public void activateSquad() {
		currentSquad.buildMoves();
		if (currentSquad.hasMoves()) {
			currentSquad.beginTurn();
		} else {
			currentSquad.requestEndTurn();
		}
	}

	public void onTurnTimeout() {
		endTurn();
	}

	public BasePlayer getCurrentSquad() {
		return currentSquad;
	}
	
}
