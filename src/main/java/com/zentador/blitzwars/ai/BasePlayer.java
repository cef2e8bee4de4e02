/*
 * Holds the state and rules shared by human and computer players: a RegionManager tracking owned
 * territories, the per-turn move counter, and the ready and finished flags. buildMoves turns each
 * owned territory's neighbours into candidate attacks and transfers that AiPlayer scores.
 * transferUnit and removeUnit move territories between players and report a player left with none.
 * endTurn reclassifies territories and restores the move counter. Each launch method builds one
 * reinforcement Action from a classified set of territories and passes it to the game's touch
 * handler, first reporting a human player's choice to the tracker.
 */
package com.zentador.blitzwars.ai;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.action.Action;
import com.zentador.blitzwars.action.ActionException;
import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.screens.HudScreen;
import com.zentador.blitzwars.screens.ReinforcementScreen;
import com.zentador.blitzwars.battle.unit.RegionManager;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.AppKeys;
import com.google.a.a.a.au;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BasePlayer {
	protected final org.andengine.e.d.a texture;
	protected final String playerName;
	protected final int playerId;
	protected boolean active;
	/**
	 * Owns the territory list and its classification into border, interior and reachable sets that
	 * the launch methods and AiPlayer read.
	 */
	protected final RegionManager armyState;
	final protected Battle game;
	protected boolean human;
	/**
	 * Attacks on territories this player does not own; secondaryMoves holds transfers between own
	 * territories.
	 */
	protected ArrayList<Action> primaryMoves;
	protected ArrayList<Action> secondaryMoves;
	private boolean ready;
	protected int movesLeft;
	private boolean finished;
	private final org.andengine.e.d.a alternateTexture;

	/**
	 * movesLeft comes from a resource; useMove decrements it without a floor, and endTurn restores
	 * it.
	 */
	public BasePlayer(int playerId, org.andengine.e.d.a texture, org.andengine.e.d.a texture2, String playerName, Battle boardGame) {
		armyState = new RegionManager(boardGame.getContext().getInteger(R.integer.minimumNumberOfUnitsForFactory));
		this.game = boardGame;
		this.playerName = playerName;
		this.playerId = playerId;
		this.movesLeft = this.game.getContext().getInteger(R.integer.numberOfUnitMovementsPerTurn);
		this.texture = texture;
		this.alternateTexture = texture2;
		this.active = true;
		this.human = false;
		this.primaryMoves = new ArrayList<Action>();
		this.secondaryMoves = new ArrayList<Action>();
		this.ready = true;
	}
	
	
	/**
	 * Same as the five-argument constructor, then overrides the human flag that it sets to false.
	 */
	public BasePlayer(int playerId, org.andengine.e.d.a texture, org.andengine.e.d.a texture2, String playerName, Battle boardGame, boolean human) {
		this(playerId, texture, texture2, playerName, boardGame);
		this.human = human;
	}

	/**
	 * The lists are replaced only when the player owns territory, so with none the previous lists
	 * stay. e.g. a territory with 3 troops and neighbour ids [4, 0, 7], where 7 is owned, yields
	 * an attack on 4 and a transfer to 7; with 1 troop it yields nothing.
	 */
	public void buildMoves() {
		if (getTerritoryCount() > 0) {
			primaryMoves =  new ArrayList<Action>();
			secondaryMoves =  new ArrayList<Action>();
			for (Territory friendlyUnit : armyState.getTerritories()) {
				for (Integer neighbor : friendlyUnit.getNeighborIds()) {
					if (neighbor == 0) {
						// skip neighbour id 0
						continue;
					}
					if (friendlyUnit.getTroopCount() <= 1) {
						// a single unit cannot move
						continue;
					}
					// Any neighbour missing from armyState becomes a kind 1 attack; own neighbours
					// become kind 0 transfers. An Action that fails to build is printed and
					// skipped.
					if (!ownsUnit(neighbor)) {
						try {
							Action opportunity = new Action(this, (byte) 1, friendlyUnit, game.getMap().getTerritory(neighbor));
							primaryMoves.add(opportunity);
						} catch (ActionException e) {
							e.printStackTrace();
						}
					} else {
						try {
							Action opportunity = new Action(this, (byte) 0, friendlyUnit, game.getMap().getTerritory(neighbor));
							secondaryMoves.add(opportunity);
						} catch (ActionException e) {
							e.printStackTrace();
						}
					}
				}

			}
		}

	}

	/**
	 * removeUnit must run before setOwner, while getOwner still returns the previous owner. A
	 * cancelled move counts as "own" when that owner is human. Otherwise it counts
	 * as "enemy" only when this player is.
	 */
	public void transferUnit(Territory destination) {
		// Added here before the old owner drops it, so the territory is never tracked by neither
		// player; the old owner's removeUnit can end that player when this was its last territory.
		this.armyState.addTerritory(destination);
		if (destination.getOwner() != null) {
			destination.getOwner().removeUnit(destination);
			if (destination.isMoving()) {
				// cancel its pending move adjusting statistics
				destination.cancelMove();
				if (destination.getOwner().isHuman()) {
					this.game.getStats().recordDelivery();
				} else if (isHuman()) {
					this.game.getStats().recordRepair();
				}
			}
		}
		destination.setOwner(this);
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean ownsUnit(int id) {
		return this.armyState.hasTerritoryWithId(id);
	}

	public void beginTurn() {
		// For computer players, scrolling and zooming of the match scene are turned off at the
		// start of their turn.
		if (!this.isHuman()) {
			GameContext ctx = this.game.getContext();
			ctx.getMatchScene().setScrollEnabled(false);
			ctx.getMatchScene().setZoomEnabled(false);
			if (!isFinished()) {
			}
		}

	}

	public void setFinished(boolean finished) {
		// Every own territory's move is ended before the flag is stored.
		for (Territory territory : armyState.getTerritories()) {
			territory.endMove();
		}
		this.finished = finished;
	}

	public boolean containsUnit(Territory target) {
		return this.armyState.containsTerritory(target);
	}

	/**
	 * Weights 2, 3 and 4 select border, interior and reachable strength; any other weight counts
	 * 0.
	 */
	public int countUnitsOfType(int weight) {
		if (weight == 2) {
			return this.armyState.getBorderStrength();
		} else if (weight == 3) {
			return this.armyState.getInteriorStrength();
		} else if (weight == 4) {
			return this.armyState.getReachableStrength();
		} else {
			return 0;
		}
	}

	public void endTurn() {
		// Reclassifying first means the reinforcement screen shown to a human and the launch
		// methods see the end-of-turn border and interior sets.
		resetUnitState();
		if (this.isHuman()) {
			((ReinforcementScreen) this.game.getContext().getGameState().getState((byte) 5)).show(this.armyState);
		}
		this.ready = true;
		this.movesLeft = this.game.getContext().getInteger(R.integer.numberOfUnitMovementsPerTurn);
	}

	/**
	 * When the last territory goes, the touch handler is told this player is destroyed.
	 */
	public void removeUnit(Territory territory) {
		this.armyState.removeTerritory(territory);
		if (this.armyState.getTerritories().isEmpty()) {
			// no territories left
			game.getTouch().onUnitDestroyed(this);
		}
	}

	public String getName() {
		return this.playerName;
	}

	public int getPlayerId() {
		return playerId;
	}
	
	/**
	 * Players compare equal by id alone; owner checks such as getOwner().equals(this) in
	 * launchCapture and in AiPlayer's path search rely on this.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof BasePlayer && ((BasePlayer)other).playerId == playerId;
	}

	public org.andengine.e.d.a getTexture() {
		return texture;
	}
	
	public org.andengine.e.d.a getAlternateTexture() {
		return alternateTexture;
	}

	public boolean hasMoves() {
		return primaryMoves.size() > 0;
	}

	public boolean isReady() {
		return ready;
	}

	public void markNotReady() {
		ready = false;
	}

	public boolean isActive() {
		return active;
	}

	public int getTerritoryCount() {
		return this.armyState.size();
	}

	public void refreshUnits() {
		this.armyState.buildGroups(game.getMap(), playerId);
	}

	public ArrayList<Territory> getUnits() {
		return armyState.getTerritories();
	}

	public Territory getFirstUnit() {
		return armyState.getStrongest();
	}

	public boolean isHuman() {
		return human;
	}

	public void resetUnitState() {
		armyState.classifyTerritories(this.game.getMap());
	}

	/**
	 * Reinforces interior territories with a kind 3 Action sized by the threshold; a failed Action
	 * is logged and nothing is sent.
	 */
	public void launchAttack() {
		// prepare reinforcements set
		Territory[] unitsToBuff = new Territory[armyState.getInteriorTerritories().size()];
		for (int i = 0; i < unitsToBuff.length; i++) {
			unitsToBuff[i] = armyState.getInteriorTerritories().get(i);
		}

		try {
			if (isHuman()) {
				this.game.getContext().getTracker()
						.a(au.a(AppKeys.playerCategory, AppKeys.reinforcementsAction, AppKeys.buildingNames[1], Long.valueOf(this.armyState.getThreshold())).a());
			}
			Action cityNest = new Action(this, (byte) 3, unitsToBuff, this.armyState.getThreshold());
			game.getTouch().onAction(cityNest);
		} catch (ActionException e1) {
			Logger.getLogger(BasePlayer.class.getName()).log(Level.SEVERE, null, e1);
		}
	}

	/**
	 * Kind 2 over border territories, sized by the region count; failures are logged the same way.
	 */
	public void launchDefense() {
		Territory[] defendingUnits = new Territory[armyState.getBorderTerritories().size()];
		for (int i = 0; i < defendingUnits.length; i++) {
			defendingUnits[i] = armyState.getBorderTerritories().get(i);
		}

		try {
			if (isHuman()) {
				this.game.getContext().getTracker()
						.a(au.a(AppKeys.playerCategory, AppKeys.reinforcementsAction, AppKeys.buildingNames[0], Long.valueOf(this.armyState.getCount())).a());
			}
			Action cityNest = new Action(this, (byte) 2, defendingUnits, this.armyState.getCount());
			game.getTouch().onAction(cityNest);
		} catch (ActionException e1) {
			Logger.getLogger(BasePlayer.class.getName()).log(Level.SEVERE, null, e1);
		}
	}

	public void launchCapture() {
		// each reachable city plus its owned, idle neighbours that have units to recruit
		ArrayList<Territory> attackList = new ArrayList<Territory>();
		for (Territory interestingTerritory : this.armyState.getReachableCities()) {
			attackList.add(interestingTerritory);
			for (Integer neighborId : interestingTerritory.getNeighborIds()) {
				Territory possibleTerritory = this.game.getMap().getTerritory(neighborId);
				// A neighbour bordering two reachable cities is added once for each, since the
				// list is not deduplicated.
				if (possibleTerritory.getOwner().equals(this) && possibleTerritory.getRecruitable() > 0
						&& !possibleTerritory.isMoving()) {
					attackList.add(possibleTerritory);
				}
			}
		}
		Territory[] raidUnits = new Territory[attackList.size()];
		for (int i = 0; i < raidUnits.length; i++) {
			raidUnits[i] = attackList.get(i);
		}

		try {
			if (isHuman()) {
				this.game.getContext().getTracker()
						.a(au.a(AppKeys.playerCategory, AppKeys.reinforcementsAction, AppKeys.buildingNames[2], Long.valueOf(this.armyState.getTotalWithCities())).a());
			}
			// Kind 4 over the cities and their helpers, sized by the total including cities.
			Action attack = new Action(this, (byte) 4, raidUnits, this.armyState.getTotalWithCities());
			game.getTouch().onAction(attack);
		} catch (ActionException e1) {
			Logger.getLogger(BasePlayer.class.getName()).log(Level.SEVERE, null, e1);
		}

	}

	@Override
	public String toString() {
		return "Player " + playerId + " occupies" + getTerritoryCount() + " territories,  " + primaryMoves.size() + " moves possible";
	}

	public boolean isFinished() {
		return finished;
	}

	public int getMovesLeft() {
		return movesLeft;
	}

	public void useMove() {
		movesLeft--;
	}


	/**
	 * For the human player (team 0) this only enables HUD button 0,
	 * the end of the moves, and does not call endTurn; other players end their turn.
	 */
	public void requestEndTurn() {
		if (isHuman()) {
			((HudScreen) game.getContext().getGameState().getState((byte) 3)).getButton(0).setEnabled(true);
		} else {
			endTurn();
		}

	}

	public int getStrength() {
		return armyState.getTotalValue();
	}

}
