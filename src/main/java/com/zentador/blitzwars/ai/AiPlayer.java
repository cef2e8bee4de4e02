/*
 * Computes and plays a computer opponent's turn. buildMoves lets BasePlayer list attacks and
 * transfers, then scores them with GameTables hit chances and, by difficulty, with extra weight
 * for attacks bridging the player's own groups and for human targets, plus a reweighting of the
 * rest; both lists are then sorted by value. beginTurn registers an AiTurnCallback on the match
 * scene, and that callback runs executeBestMove, which performs at most one action through the
 * game's touch handler or ends the turn. endTurn tallies baseScore, attackScore and captureScore,
 * plus the pressure raised by directed attacks. It uses them to pick the closing reinforcement
 * action, possibly after a camera move and the DelayedAttackCallback chain.
 */
package com.zentador.blitzwars.ai;

import android.graphics.Point;

import com.zentador.blitzwars.action.Action;
import com.zentador.blitzwars.board.BattleMap;
import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.constants.GameTables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

public class AiPlayer extends BasePlayer {

	/**
	 * Turn-scoped tallies that updateScores raises and chooseAction compares; group attacks add
	 * 0.5 to baseScore during the turn, and endTurn zeroes all of them after they are used.
	 */
	private float baseScore;
	private float attackScore;
	private float captureScore;
	private int turnCount;
	/**
	 * Raised by 2 each time tryDirectedAttack passes its gate; checkEndOfTurn needs it above 1,
	 * which means at least one such pass this turn.
	 */
	private float pressure;
	
	/**
	 * Read once from the game config at construction; values 0 to 2 each pick their own branch in
	 * executeBestMove, and any higher value takes the last branch.
	 */
	private final byte difficulty;
	/**
	 * Primary moves keyed by their first target, rebuilt from scratch on every groupMovesByTarget
	 * call.
	 */
	private HashMap<Territory, ArrayList<Action>> movesByTarget;
	/**
	 * Paths between pairs of own groups, keyed by Point(first group, second group); only one
	 * orientation of each pair is stored.
	 */
	private HashMap<Point, ArrayList<Territory>> connectionGroups;
	/**
	 * Set by tryDirectedAttack to the territory it moved toward; package-private because
	 * DelayedAttackCallback reads it alongside checkEndOfTurn.
	 */
	Territory pendingTarget;

	/**
	 * Always registers as a non-human player; difficulty is read through the game field that the
	 * super constructor sets, so super must run first.
	 */
	public AiPlayer(int playerId, org.andengine.e.d.a texture, org.andengine.e.d.a alternateTexture, String playerName, Battle boardGame) {
		super(playerId, texture, alternateTexture, playerName, boardGame, false);
		this.difficulty = this.game.getConfig().getDifficulty();
		this.turnCount = 0;
	}

	@Override
	public void buildMoves() {
		super.buildMoves();
		// Scoring has to follow super.buildMoves, which may replace both lists with fresh,
		// unscored ones.
		prepareMoves();
	}

	/**
	 * Refinements accumulate: difficulty 1 adds group boosts, 2 also adds the human-target boost,
	 * and 3 or more also reweights moves on non-human targets.
	 */
	private void prepareMoves() {
		// score the moves, more refined on higher difficulties
		assignMoveValues();
		if (this.difficulty > 0) {
			boostGroupedMoves();
		}
		if (this.difficulty > 1) {
			boostSafeMoves();
		}
		if (this.difficulty > 2) {
			penalizeUnsafeMoves();
		}
		sortByValue(primaryMoves);
		Collections.sort(primaryMoves, Collections.reverseOrder());
		sortByValue(secondaryMoves);
		Collections.sort(secondaryMoves, Collections.reverseOrder());
	}

	/**
	 * Sorts ascending by value in place; callers reverse afterwards when they want the best move
	 * first.
	 */
	private void sortByValue(ArrayList<Action> arrMoves) {
		Collections.sort(arrMoves, new ByValueComparator(this));
	}

	/**
	 * Adds a third to attacks on human owners, e.g. 60 becomes 80.
	 */
	private void boostSafeMoves() {

		for (Action primaryMove : primaryMoves) {
			if (primaryMove.getTargets()[0].getOwner().isHuman()) {
				primaryMove.setValue(primaryMove.getValue() + (primaryMove.getValue() / 3.0f));
			}
		}

		for (Action secondaryMove : secondaryMoves) {
		}

	}

	private void penalizeUnsafeMoves() {
		for (Action primaryMove : primaryMoves) {
			if (!primaryMove.getTargets()[0].getOwner().isHuman()) {
				primaryMove.setValue(primaryMove.getValue() + (primaryMove.getValue() / 3.0f));
				primaryMove.setValue(primaryMove.getValue() * (-(primaryMove.getValue() / 3.0f)));
			}
		}
	}

	/**
	 * A primary move's value and priority both start as the hitChances entry for the origin and
	 * target troop counts; later boosts change only the value, so priority keeps the raw chance
	 * for the thresholds in executeBestMove and tryStrongAttack.
	 */
	private void assignMoveValues() {
		for (Action primaryMove : primaryMoves) {
			// Counts are shifted to zero-based indexes; origins always hold at least 2 troops
			// because buildMoves skips single-troop territories, and target counts must be at
			// least 1.
			float moveValue = (float) GameTables.hitChances[primaryMove.getOrigin().getTroopCount() - 1][primaryMove.getTargets()[0]
					.getTroopCount() - 1];
			primaryMove.setValue(moveValue);
			primaryMove.setPriority(moveValue);
		}
		for (Action secondaryMove : secondaryMoves) {
			// Only a transfer into a stronger own territory gets a value here, equal to the
			// origin's troop count, e.g. 3 troops into 5 gives 3; other transfers keep the value
			// the Action already had.
			if (secondaryMove.getOrigin().getTroopCount() < secondaryMove.getTargets()[0].getTroopCount()) {
				secondaryMove.setValue(secondaryMove.getOrigin().getTroopCount());
			}
		}
	}

	/**
	 * Boosts attacks on territories lying on paths between the player's groups
	 * and transfers leading out of the group of territory 0.
	 */
	private void boostGroupedMoves() {
		// Groups are rebuilt first because findConnectingPath reads them through
		// armyState.getGroups().
		refreshUnits();
		groupMovesByTarget();
		findConnectionGroups();

		for (Action primaryMove : primaryMoves) {
			for (ArrayList<Territory> group : connectionGroups.values()) {
				if (group.contains(primaryMove.getTargets()[0])) {
					// Each path containing the target adds value / path size * 1.7, e.g. 60 on a
					// 3-territory path gains 20 * 1.7 = 34 and reaches 94; a target on several
					// paths is boosted once per path, each time on the already raised value.
					float boostValue = primaryMove.getValue() / group.size() * 1.7f;
					primaryMove.setValue(primaryMove.getValue() + boostValue);
				}
			}
		}

		for (Action secondaryMove : secondaryMoves) {
			// The test is adjacency to map territory 0: a transfer from a neighbour of it to a
			// territory not bordering it gains half its value, e.g. 6 becomes 9.
			if (secondaryMove.getOrigin().isNeighbor(this.game.getMap().getTerritory(0))
					&& !secondaryMove.getTargets()[0].isNeighbor(this.game.getMap().getTerritory(0))) {
				secondaryMove.setValue(secondaryMove.getValue() + (secondaryMove.getValue() / 2));
			}
		}

	}

	/**
	 * Buckets primary moves by their first target so tryGroupAttack can compare every origin
	 * attacking the same territory.
	 */
	private void groupMovesByTarget() {
		movesByTarget = new HashMap<Territory, ArrayList<Action>>();
		for (Action primaryMove : primaryMoves) {
			if (movesByTarget.containsKey(primaryMove.getTargets()[0])) {
				ArrayList<Action> assignedMoves = movesByTarget.get(primaryMove.getTargets()[0]);
				assignedMoves.add(primaryMove);
			} else {
				ArrayList<Action> localMoves = new ArrayList<Action>();
				localMoves.add(primaryMove);
				movesByTarget.put(primaryMove.getTargets()[0], localMoves);
			}
		}
	}

	private void findConnectionGroups() {
		int counter = 0;
		connectionGroups = new HashMap<Point, ArrayList<Territory>>();
		// Group i is the search source and group j the target; the existing-key check skips a pair
		// already found in either orientation.
		for (int i = 0; i < this.armyState.getGroups().size(); i++) {
			// only pairs with j < i are visited
			for (int j = 0; j < this.armyState.getGroups().size() && i != j; j++) {
				// The group number is read from each group's first territory and then used by
				// findConnectingPath as an index into getGroups().
				int firstGroup = this.armyState.getGroups().get(i).get(0).getGroup();
				int secondGroup = this.armyState.getGroups().get(j).get(0).getGroup();
				// check whether the relation already exists in either
				// direction
				if (!connectionGroups.containsKey(new Point(firstGroup, secondGroup))
						&& !connectionGroups.containsKey(new Point(secondGroup, firstGroup))) {
					// build a connection group based on these two
					ArrayList<Territory> groupConnection = findConnectingPath(firstGroup, secondGroup);
					// Pairs without a route are left out, so boostGroupedMoves sees only real
					// paths.
					if (!groupConnection.isEmpty()) {
						connectionGroups.put(new Point(firstGroup, secondGroup), groupConnection);
					}
				}
			}
		}

		// describes every connection; the text is not used further
		for (Point p : connectionGroups.keySet()) {
			String relation = "GroupConnection " + counter++ + ": " + p.x + "\u2013" + p.y + " [";
			for (Territory t : connectionGroups.get(p)) {
				relation += t.getId() + ",";
			}
			relation += "]";
		}
	}

	/**
	 * Clears the parent links that findConnectingPath uses as visited marks; without it the next
	 * search would skip territories the previous one marked.
	 */
	private void resetUnitVisits() {
		// The search also marks territories of other players, so every team's are cleared.
		for (int i = 0; i < this.game.getTeamCount(); i++) {
			for (Territory unit : this.game.getTeam(i).getUnits()) {
				unit.clearParent();
			}
		}
	}

	/**
	 * Breadth-first search from each territory of the source group for the
	 * shortest chain of territories reaching the target group.
	 */
	private ArrayList<Territory> findConnectingPath(int sourceGroup, int targetGroup) {
		BattleMap map = this.game.getMap();
		ArrayList<Territory> shortestRoute = new ArrayList<Territory>();
		// Each territory of the source group starts its own search and the shortest route over all
		// starts is kept; on equal lengths the earlier start wins.
		for (Territory start : this.armyState.getGroups().get(sourceGroup)) {
			boolean done = false;
			int startId = start.getId();

			LinkedList<Territory> queue = new LinkedList<Territory>();
			queue.add(start);
			while (!done) {
				Territory examinedTerritory = queue.poll();
				// An empty queue means this start cannot reach the target group; marks are cleared
				// before the next start.
				if (examinedTerritory == null) {
					resetUnitVisits();
					break;
				}
				for (byte i = 0; i < examinedTerritory.getNeighborIds().size(); i++) {
					// Neighbour id 0 is skipped, as in buildMoves. An own neighbour of the same
					// group is never entered, so routes leave the source group at once.
					if (examinedTerritory.getNeighborIds().get(i) != 0) {
						Territory neighborTerritory = map.getTerritory(examinedTerritory.getNeighborIds().get(i));
						// visit unvisited neighbours owned by someone else or
						// belonging to another group
						if (!neighborTerritory.hasParent()
								&& ((neighborTerritory.getOwner().equals(examinedTerritory.getOwner()) && neighborTerritory
										.getGroup() != examinedTerritory.getGroup()) || !neighborTerritory.getOwner().equals(
										examinedTerritory.getOwner()))) {
							queue.add(neighborTerritory);
							// save parent
							neighborTerritory.setParent(examinedTerritory);
							// Other players number their own groups, so only an own territory counts.
							if (neighborTerritory.getOwner().equals(this) && neighborTerritory.getGroup() == targetGroup) {
								// route found, walk the parents back to the start
								ArrayList<Territory> currentRoute = new ArrayList<Territory>();
								// The route is collected backwards from the found territory's
								// parent to the start, so it excludes the reached territory and
								// includes the start; e.g. start A, then B, then target T gives
								// [B, A].
								int currentUnit = neighborTerritory.getId();
								while (currentUnit != startId) {
									neighborTerritory = neighborTerritory.getParent();
									currentRoute.add(neighborTerritory);
									currentUnit = neighborTerritory.getId();
								}

								if (shortestRoute != null && !shortestRoute.isEmpty()) {
									if (shortestRoute.size() > currentRoute.size()) {
										shortestRoute = currentRoute;
									}
								} else {
									shortestRoute = currentRoute;
								}
								// done ends the while loop once the for loop breaks; marks are
								// cleared first so the next start begins unmarked.
								done = true;
								resetUnitVisits();
								break;
							}
						}
					}
				}
			}
		}

		// Empty when no start reaches the target group.
		return shortestRoute;
	}

	@Override
	public void beginTurn() {
		// Moves are rebuilt and rescored afresh each turn.
		buildMoves();
		turnCount++;
		// The registered object is built with 2.0f and an AiTurnCallback, whose callback runs
		// executeBestMove.
		this.game.getContext().getMatchScene().a(new org.andengine.b.b.b.b(2.0f, new AiTurnCallback(this)));
	}

	@Override
	public void endTurn() {
		// super.endTurn reclassifies territories before updateScores reads their counts, and
		// updateScores must run before the tallies below are zeroed, since chooseAction compares
		// them.
		super.endTurn();
		updateScores();
		// When checkEndOfTurn hands off to DelayedAttackCallback, chooseAction(true) runs after
		// this reset, so it compares the threshold with a baseScore of 0.
		turnCount = 0;
		baseScore = 0;
		captureScore = 0;
		attackScore = 0;
		pressure = 0;
	}

	/**
	 * Each call performs at most one move or ends the turn. Higher difficulties try more special
	 * attacks first; the plain attack thresholds are 40, 50, 70 and 80 for difficulty 0, 1, 2 and
	 * above.
	 */
	final void executeBestMove() {
		// execute a move based on difficulty
		if (difficulty == 0) {
			if (primaryMoves.get(0).getValue() >= 40) {
				this.game.getTouch().onAction(primaryMoves.get(0));
			} else {
				// Transfers need a move left and a value above 4 here, above 5 at difficulty 1 and
				// above 6 higher up.
				if (getMovesLeft() > 0 && !secondaryMoves.isEmpty() && secondaryMoves.get(0).getValue() > 4) {
					this.game.getTouch().onAction(secondaryMoves.get(0));
				} else {
					// end the turn
					endTurn();
				}
			}

		} else if (difficulty == 1) {
			if (!tryGroupAttack()) {
				sortByValue(primaryMoves);
				// Reversing the ascending value sort puts the highest value first.
				Collections.reverse(primaryMoves);
				// Priority still holds the raw hit chance, so a move boosted to 50 or more also
				// needs an unboosted chance above 50.
				if (primaryMoves.get(0).getValue() >= 50 && primaryMoves.get(0).getPriority() > 50) {
					this.game.getTouch().onAction(primaryMoves.get(0));
				} else {
					if (getMovesLeft() > 0 && !secondaryMoves.isEmpty() && secondaryMoves.get(0).getValue() > 5) {
						this.game.getTouch().onAction(secondaryMoves.get(0));
					} else {
						// end the turn
						endTurn();
					}
				}
			}

		} else if (difficulty == 2) {
			if (!tryStrongAttack()) {
				if (!tryGroupAttack()) {
					// Re-sorting is needed because tryStrongAttack may have left primaryMoves
					// ordered by origin troop count.
					sortByValue(primaryMoves);
					Collections.reverse(primaryMoves);
					if (primaryMoves.get(0).getValue() >= 70) {
						this.game.getTouch().onAction(primaryMoves.get(0));
					} else {
						if (getMovesLeft() > 0 && !secondaryMoves.isEmpty() && secondaryMoves.get(0).getValue() > 6) {
							// try to direct the movement towards a pending
							// target
							if (!tryDirectedAttack(3)) {
								this.game.getTouch().onAction(secondaryMoves.get(0));
							}
						} else {
							// end the turn
							endTurn();
						}
					}
				}
			}

		} else {
			if (!tryStrongAttack()) {
				if (!tryGroupAttack()) {
					sortByValue(primaryMoves);
					Collections.reverse(primaryMoves);
					// At this level a directed transfer toward a pending territory, with baseRank
					// 5, comes before any plain attack.
					if (!tryDirectedAttack(5)) {
						if (primaryMoves.get(0).getValue() >= 80) {
							this.game.getTouch().onAction(primaryMoves.get(0));
						} else {
							if (getMovesLeft() > 0 && !secondaryMoves.isEmpty() && secondaryMoves.get(0).getValue() > 6) {
								this.game.getTouch().onAction(secondaryMoves.get(0));
							} else {
								// end the turn
								endTurn();
							}
						}
					}
				}
			}

		}

	}

	private boolean tryStrongAttack() {
		// attacks a strong territory of the human player
		// when this player holds more than a third of team 0's territories
		boolean begun = false;
		// The player needs at least 4 territories and more than team 0's count divided by 3,
		// rounded down; e.g. with team 0 at 20 territories, 6 is not enough and 7 is.
		if (getTerritoryCount() <= 3 || getTerritoryCount() <= (this.game.getTeam(0).getTerritoryCount() / 3)) {
			return begun;
		}
		// order moves by origin troop count, descending
		sortByTroopCount(primaryMoves);
		Collections.reverse(primaryMoves);
		for (Action singleMove : primaryMoves) {
			Territory enemyTarget = singleMove.getTargets()[0];
			// The first human target with more than 4 troops wins, from the strongest origin,
			// provided the raw hit chance in priority exceeds 10.
			if (enemyTarget.getOwner().isHuman() && enemyTarget.getTroopCount() > 4 && singleMove.getPriority() > 10) {
				this.game.getTouch().onAction(singleMove);
				begun = true;
				break;
			}
		}
		return begun;
	}

	private boolean tryGroupAttack() {
		// attacks a target sharing the group of territory 0 from an origin
		// with more troops than the target
		boolean result = false;
		int targetPositionInPrimaryMoves = -1;
		for (int currentPrimaryMoveIndex = 0; currentPrimaryMoveIndex < primaryMoves.size(); currentPrimaryMoveIndex++) {
			Action singleMove = primaryMoves.get(currentPrimaryMoveIndex);
			Territory enemyTarget = singleMove.getTargets()[0];
			// The test is adjacency to map territory 0.
			if (enemyTarget.isNeighbor(this.game.getMap().getTerritory(0))) {
				// movesByTarget is rebuilt from primaryMoves for each qualifying target.
				groupMovesByTarget();
				ArrayList<Action> associatedMoves = movesByTarget.get(enemyTarget);
				if (associatedMoves != null && !associatedMoves.isEmpty()) {
					// order by origin troop count
					sortByTroopCount(associatedMoves);
					// Scanning the ascending list from its end tries the strongest origin first
					// and stops at the first one that outnumbers the target and is still in
					// primaryMoves.
					for (int sortedMovesIndex = associatedMoves.size() - 1; sortedMovesIndex >= 0; sortedMovesIndex--) {
						Action offender = associatedMoves.get(sortedMovesIndex);
						int troopCountQualifier = offender.getOrigin().getTroopCount();
						if (troopCountQualifier > enemyTarget.getTroopCount()) {
							targetPositionInPrimaryMoves = primaryMoves.indexOf(associatedMoves.get(sortedMovesIndex));
							if (targetPositionInPrimaryMoves > -1) {
								break;
							}
						}
					}
				}
			}

			if (targetPositionInPrimaryMoves > -1) {
				// Each group attack raises baseScore by 0.5, which at the end of the turn makes
				// chooseAction less likely to pick launchCapture or launchAttack over
				// launchDefense.
				baseScore += 0.5;
				this.game.getTouch().onAction(primaryMoves.get(targetPositionInPrimaryMoves));
				break;
			}
		}

		if (targetPositionInPrimaryMoves > -1) {
			result = true;
		}

		return result;
	}

	/**
	 * baseRank is the minimum of origin plus target troops, e.g. 2 + 1 meets 3. Origins are tried
	 * weakest first, while the turn has moves left. pressure rises once the gate passes, even if
	 * no move follows.
	 */
	private boolean tryDirectedAttack(int baseRank) {
		// moves troops towards a pending territory
		boolean begun = false;
		// The gate needs fewer reachable cities than the difficulty's entry in
		// GameTables.difficultyMultipliers and at least one pending territory.
		boolean needToBreakIntoNewTerritory = this.armyState.getReachableCities().size() < GameTables.difficultyMultipliers[this.game
				.getConfig().getDifficulty()];

		if (!needToBreakIntoNewTerritory || this.armyState.getPendingTerritories().size() <= 0) {
			return begun;
		}

		pressure += 2;
		// Acting also needs at least GameTables.maxHighScores territories and a move left.
		if (this.armyState.size() >= GameTables.maxHighScores && getMovesLeft() > 0) {
			outter: for (Territory previousFailure : this.armyState.getPendingTerritories()) {
				// The sort is in place, so the weakest qualifying origin is used and
				// secondaryMoves keeps this troop-count order for the caller.
				sortByTroopCount(secondaryMoves);
				for (Action probe : secondaryMoves) {

					if (probe.getTargets()[0].equals(previousFailure)
							&& (probe.getOrigin().getTroopCount() + previousFailure.getTroopCount()) >= baseRank) {
						this.game.getTouch().onAction(probe);
						// Remembered for checkEndOfTurn and DelayedAttackCallback.
						pendingTarget = previousFailure;
						begun = true;
						break outter;
					}
				}

			}

		}

		return begun;
	}

	private void updateScores() {
		int current = this.armyState.getCount();
		if (this.armyState.getReachableStrength() >= current) {
			baseScore += 2;
		}
		if (this.armyState.getInteriorStrength() >= this.armyState.getThreshold()
				&& this.armyState.getInteriorTerritories().size() > this.armyState.getBorderTerritories().size()) {
			captureScore += 2;
		}
		// e.g. with a reachable city, baseScore 2 and no group attacks, attackScore 4 beats 2 and
		// chooseAction(false) calls launchCapture; after four group attacks baseScore is 4, and
		// the tie falls through to the captureScore test.
		if (this.armyState.getReachableCities().size() > 0) {
			attackScore += 4;
		}
		checkEndOfTurn();
	}

	/**
	 * When DelayedAttackCallback is queued, it leads to chooseAction(true) later; otherwise
	 * chooseAction(false) runs at once.
	 */
	private void checkEndOfTurn() {
		// pressure above 1 means tryDirectedAttack passed its gate this turn; pendingTarget is the
		// territory it last set and must still be attackable.
		if (this.armyState.getGroupLimit() > 0
				&& pressure > 1
				&& GameTables.difficultyMultipliers[this.game.getConfig().getDifficulty()] > this.armyState.getReachableCities().size()
				&& this.armyState.getCount() > GameTables.maxHighScores && pendingTarget != null && pendingTarget.isAttackable()) {
			// The camera is pointed at the pending territory before the DelayedAttackCallback is
			// registered.
			this.game.getContext().getCamera().moveTowards(pendingTarget.getTerritoryData().getX(), pendingTarget.getTerritoryData().getY());
			this.game.getContext().getMatchScene().a(new org.andengine.b.b.b.b(1.5f, false, new DelayedAttackCallback(this)));
			return;
		}

		chooseAction(false);
	}

	/**
	 * With afterFailure set, a reachable city leads to launchCapture, and otherwise launchAttack
	 * runs only if the threshold exceeds baseScore, so this path may launch nothing. A region
	 * count of 0 instead ends the game's turn.
	 */
	void chooseAction(boolean afterFailure) {
		if (this.armyState.getCount() > 0) {
			if (afterFailure) {
				if (this.armyState.getReachableCities().size() > 0) {
					launchCapture();
				} else if (this.armyState.getThreshold() > baseScore) {
					launchAttack();
				}
			} else {
				// Ties fall down the chain: e.g. attackScore 0, captureScore 2 and baseScore 2 end
				// in launchDefense.
				if (attackScore > baseScore) {
					launchCapture();
				} else if (captureScore > baseScore) {
					launchAttack();
				} else {
					launchDefense();
				}
			}
		} else {
			this.game.getTurns().endTurn();
		}

	}

	/**
	 * Ascending by origin troop count, through ByMovesLeftComparator.
	 */
	private void sortByTroopCount(ArrayList<Action> arrMoves) {
		Collections.sort(arrMoves, new ByMovesLeftComparator(this));
	}

}
