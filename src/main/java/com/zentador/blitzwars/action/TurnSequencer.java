/*
 * Rotates turns through the battle's teams, skipping inactive ones. The constructor's initTurn
 * starts team 0 and zeroes the counters. endTurn, also reached through onTurnTimeout, zeroes the
 * touch busy count, advances to the next active team and switches to state 3. Each wrap past the
 * last team adds a cycle, which getRound reports.
 */
package com.zentador.blitzwars.action;

import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.constants.AppKeys;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.screens.HudScreen;
import com.google.a.a.a.au;

public class TurnSequencer {
	private final Battle game;
	private BasePlayer currentPlayer;
	private int cycleCount, roundCount;
	private long turnStartTime, lastTurnTime;

	public TurnSequencer(Battle g) {
		this.game = g;
		lastTurnTime = System.currentTimeMillis();
		initTurn();
	}
	
	private void initTurn() {
		 final int activePlayerIndex = 0;
		 currentPlayer = game.getTeam(activePlayerIndex);
		 HudScreen hud = (HudScreen)game.getContext().getGameState().getState((byte) 3); 
	     hud.showTurn(currentPlayer);
		 currentPlayer.refreshUnits();
		 currentPlayer.buildMoves();
		 turnStartTime = System.currentTimeMillis();
		 cycleCount = 0;
		 roundCount = 0;
	}

	private void countCycle() {
			cycleCount++;
	}
	
	private void advanceTurn() {
		currentPlayer.setFinished(false);
		 // The turn event carries the milliseconds since the previous turn change and whether the
		 // outgoing player is human.
		 game.getContext().getTracker().a(au.a(
				 AppKeys.turnKey, 
				 System.currentTimeMillis()-lastTurnTime, 
				 currentPlayer.isHuman() ? AppKeys.humanPlayerKey : AppKeys.aiPlayerKey, 
				 null).a());
		lastTurnTime = System.currentTimeMillis();
		int index = 0;
		// With 3 teams and current id 2, index 3 wraps to 0 and a cycle is counted.
		do {
			index = currentPlayer.getPlayerId();
			index++;
			if (index == game.getTeamCount()) {
				countCycle();
				index = 0;
			}
			currentPlayer = game.getTeam(index);
		} while (!currentPlayer.isActive());
		currentPlayer.setFinished(true);
		if (cycleCount == 0 && currentPlayer.getPlayerId() == 0) {
			activatePlayer();
		} else {
			startTurn();
			HudScreen hud = (HudScreen)(game.getContext().getGameState()
					.getState((byte) 3)); 
			hud.showTurn(currentPlayer);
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

	public void endTurn() {
		game.getTouch().resetBusy();
		roundCount++;
		advanceTurn();
		game.getContext().getGameState().changeState((byte) 3);
	}

	public void startTurn() {
		activatePlayer();
	}

	public void activatePlayer() {
		currentPlayer.buildMoves();
		// A player with no moves after buildMoves is asked to end its turn at once.
		if (currentPlayer.hasMoves()) {
			currentPlayer.beginTurn();
		} else {
			currentPlayer.requestEndTurn();
		}
	}

	public void onTurnTimeout() {
		endTurn();
	}

	public BasePlayer getCurrentPlayer() {
		return currentPlayer;
	}
	
}
