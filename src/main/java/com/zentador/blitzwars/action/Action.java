package com.zentador.blitzwars.action;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.util.Shuffler;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.core.Stats;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.battle.hud.DuelTurns;
import com.zentador.blitzwars.screens.HudScreen;
import com.zentador.blitzwars.board.HexCoord;
import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.board.route.RouteSprite;
import com.zentador.blitzwars.board.route.Snake;
import com.zentador.blitzwars.battle.unit.Unit;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.c.e.a_2;

/**
 * Holds the player and the type of a move and performs the move.
 */
public class Action implements Comparable {

	/** The type of the game action to be executed. */
	private byte type;

	/** The player whose turn it is. */
	private BasePlayer player;
	/** The calculated value of this move for the minimax. */
	private float value;
	/** The calculated priority of this move. */
	private float priority;

	/** Link to the game board. */
	Battle game;

	/** The number of units to distribute. */
	private int count;
	/** The origin territory of the move. */
	private Territory origin;
	/** The target territories of the move. */
	private Territory targets[];
	/** Number of units sent by a direct move. */
	private byte movedUnits;
	/** Divider for the animation durations. */
	float timeScale;


	/** Store move request */
	public Action(BasePlayer player_,byte type_, final Territory origin_, final Territory target_)throws ActionException{
		// Only types 0, 1 and 6 fit this constructor. Types 7 and 8 are never built directly;
		// resolveFight and perform() switch an existing action to them.
		if (type_ != 0 && type_ != 1 && type_ != 6) {
			throw new ActionException("False type of the action indicated. The constructor" +
					" (byte type, int originId, int targetId) cannot be used for the action " + type_);
		}

		player = player_;
		type = type_;
		value = 0f;
		count = 0;
		origin = origin_;
		// Single-target actions always hold exactly one entry, and every path for types 0, 1, 6, 7
		// and 8 reads only targets[0].
		targets = new Territory[1];
		targets[0] = target_;
	}

	/** Store group move request */
	public Action(BasePlayer player_, byte type_, final Territory[] targets_, int count_) throws ActionException {
		// Group actions keep origin null, so they must never reach code that reads origin;
		// toString prints it as null.
		if (type_ != 3 && type_ != 2 && type_ != 4) {
			throw new ActionException("False type of the action indicated. The constructor" +
					" (byte type, int[] targetIds) cannot be used for the action " + type_);
		}

		player = player_;
		type = type_;
		value = 0f;
		origin = null;
		targets = targets_;
		count = count_;
	}

	/** Returns the type of this action. */
	public byte getType() { return type; }

	/** Compares the values of two actions. */
	public int compareValue(final Action target){
		// Orders by value ascending: a sorted list puts the lowest value first, and equal values
		// compare as 0.
		return value == target.value ? 0 : value > target.value ? 1 : -1;
	}

	/** Set the value of this move if it gets executed by the minimax. */
	public void setValue(float totalValue_) {
		value = totalValue_;
	}

	/** Puts the unit back onto its territory and hides it. */
	public void restoreUnit(Unit unit_) {
		unit_.getTerritory().positionConquer(
			unit_.getTerritory().getTerritoryData().getX(),
			unit_.getTerritory().getTerritoryData().getY()
		);
		unit_.a_(false);
	}

	/** Returns the value of this move. */
	public float getValue() {
		return value;
	}

	/** Sets the priority of this move. */
	public void setPriority(float totalPriority_) {
		priority = totalPriority_;
	}

	/** Returns the priority of this move. */
	public float getPriority() {
		return priority;

	}

	/**
	 * Compare two actions to balance a list of actions.
	 */
	@Override
	public int compareTo(Object another) {
		// The cast has no check, so comparing with anything other than an Action throws
		// ClassCastException.
		return compareValue((Action)another);
	}

	/** Action execution. */
	public void execute(Battle battle_){
		game = battle_;

		if (!player.isHuman()) {
			// Route lengths are divided by timeScale, so a higher level plays shorter animations.
			// For example, level 1 gives 3, and a 30-point route gets duration 10.
			timeScale = 4 - game.getOptions().getAiAnimationLevel();
		} else {
			timeScale = 4 - game.getOptions().getPlayerAnimationLevel();
		}

		// Type 5 and unknown types do nothing. Types 2 and 3 share executeGroup, and type 4
		// plays the "factory" sound before it.
		switch (type) {
			case 0:
				executeMove();
				break;

			case 1:
				executeAttack();
				break;

			case 7:
				executeFight();
				break;

			case 2:
				executeGroup();
				break;

			case 3:
			    executeGroup();
				break;

			case 8:  // Explosion + city conquer
				// resolveFight sets type 8 after a won fight; the conquer move starts one second
				// later through MoveCallback.
				game.getContext().getMatchScene().a(new org.andengine.b.b.b.b(1.0f, new MoveCallback(this)));
				break;

			case 4:
				game.getSoundManager().playSound("factory");
				executeGroup();
				break;

			case 6:
				executeRetreatMove();
				break;
			default:
		}
	}

	/**
	 * Returns null if the constructor rejects the type. The copy keeps player, origin and the
	 * first target, but not value, priority or game; game is set again on execute.
	 */
	private Action withType(byte type_) {
		Action action = null;
		try {
			action = new Action(player, type_, origin, targets[0]);
		} catch (ActionException e) {
		}
		return action;
	}

	/**
	 * Rolls the dice and starts the duel of the two units.
	 */
	private void executeFight() {
		// Some fields to describe the units fighting.
		Unit adgressor = origin.getTroops();
		Unit defender = targets[0].getTroops();
		byte level;

		// roll dice
		adgressor.rollDice();
		// Both units roll before the duel is built, and the duel starts 0.5 later through
		// FightCallback.
		defender.rollDice();

		if (player.isHuman()) {
			level = game.getOptions().getPlayerAnimationLevel();
		} else {
			level = game.getOptions().getAiAnimationLevel();
		}

		DuelTurns duel = new DuelTurns(game, this, adgressor, defender, level);

		// Start the duel after a short delay
		adgressor.a(new org.andengine.b.b.b.b(0.5f, new FightCallback(this, duel)));
	}

	private void executeAttack() {
		// Input stays off until endTurn or the conquer step in perform() turns it back on.
		game.getMap().setTroopLabelsShown(false);

		targets[0].setMiniMapAlt(true);
		origin.setMiniMapLit(true);

		Snake route = origin.getRouteTo(targets[0].getId());
		RouteSprite mover = new RouteSprite(
			this,
			route.getPointCount() / timeScale,
			route,
			origin.getTroops()
		);
		origin.getTroops().a(mover);

		HexCoord targblock = targets[0].getTerritoryData().getCoord();
		// The battle point is the hex one step from the route's current hex toward the target, not
		// the target itself.
		byte dir = game.getMap().getGrid().directionBetween(route.getCurrent(),	targblock	);
		origin.getTroops().setAttackDirection(dir);

		HexCoord hc = route.getCurrent().neighbor(dir);
		Vec2 battle = game.getMap().getGrid().positionOf(hc);

		byte level;
		if (player.isHuman()) {
			level = game.getOptions().getPlayerAnimationLevel();
		} else {
			level = game.getOptions().getAiAnimationLevel();
		}

		// Level 1 and up shows the battle HUD. Level 3 and up zooms the camera; lower levels only
		// center it.
		if (level > 0) {
			// Requires level 1 or higher
			((HudScreen)game.getContext().getGameState().getState((byte) 3))
			.openActionBar(origin.getTroops(), targets[0].getTroops(), battle);
		}

		if (level > 2) {
			// Set zoom level on battle area
			float z;
			if(!origin.getOwner().isHuman() && !targets[0].getOwner().isHuman() ) {
				z = game.getContext().getInteger(R.integer.fightTargetZoomAI);
			}else {
				z = game.getContext().getInteger(R.integer.fightTargetZoomHuman);
			}
			// The zoom resources are stored in tenths, so 15 gives a zoom of 1.5.
			float zoom = z / 10f;
			game.getContext().getCamera().launchTowards(battle.getX(),battle.getY(), zoom);
		} else {
			// Centered on battle area before round starts
			game.getContext().getCamera().moveTowards(battle.getX(),battle.getY());
		}

		game.getMap().pickPendingAt(battle.getX(), battle.getY());
	}

	/**
	 * Moves units directly from the origin to the target.
	 */
	private void executeMove () {
		game.getMap().setTroopLabelsShown(false);

		if (origin.getOwner().equals(player)) {
			// Direct move
			Snake route = origin.getRouteTo(targets[0].getId());
			// Moves the smaller of the target's recruitable count and origin size minus one, so
			// one unit always stays behind. For example, with origin 5: recruitable 2 moves 2, and
			// recruitable 9 moves 4.
			if (targets[0].getRecruitable() < origin.getTroops().getSize() - 1) {
				movedUnits = targets[0].getRecruitable();
			} else {
				movedUnits = (byte)(origin.getTroops().getSize() - 1);
			}
			origin.positionConquer(
					origin.getTerritoryData().getX(),
					origin.getTerritoryData().getY()
			);
			// The origin shrinks now, but the target grows only in perform() case 0 after the
			// animation. In between, the moving units count on neither territory.
			origin.getTroops().growBy((byte)-movedUnits);

			targets[0].getUnitsOnMove().j(false);
			targets[0].getUnitsOnMove().setSize(movedUnits);
			targets[0].getUnitsOnMove().a_(true);
			RouteSprite rm = new RouteSprite(
					this,
					route.getSize() / timeScale,
					route,
					targets[0].getUnitsOnMove()
			);
			targets[0].getUnitsOnMove().a(rm);
		}
	}

	/**
	 * Distributes the units of a reinforcement, transport or production
	 * onto the targets and shows the moves.
	 */
	private void executeGroup() {
		Random rand = new Random(System.currentTimeMillis());

		if (player.isHuman()) {
			// Human players add the requested count to the shots stats before any distribution.
			game.getStats().addShots(count);
		}

		if (player.countUnitsOfType(type) >= count) {
			int connects = targets.length;

			// With more targets than units, only a random 1..count of the shuffled targets receive
			// units. For example, 5 targets and count 3 use 1 to 3 targets.
			if (connects > count) {
				connects = rand.nextInt(count) + 1;
			}

			// The amount to transport.
			byte[] amounts = new byte[connects];

			// Randomize target order.
			Shuffler.shuffle(targets);

			// Hand out one unit per target and pass until none are left
			for (int i = 0; i < connects; ++i) {
				// Hands out units round robin and skips a target that has no room for one more.
				// After the last target, i = -1 restarts at the first. This consumes the count
				// field; for example, count 4 over two roomy targets gives 2 each.
				if (targets[i].getRecruitable() >= (amounts[i] + 1)) {
					amounts[i]++;
					count--;
					if (count <= 0) { break; }
					if ((i == (connects - 1)) && (count > 0)) {
						i = -1;
					}
				} // else try next or wrap
			}
			// Apply the amounts
			for (int i = 0; i < connects; ++i) {
				// Only the first connects targets of the shuffled array are set; the rest keep
				// their troops.
				targets[i].setMovingTroops(amounts[i]);
			}

		} else {
			for (int i = 0; i < targets.length; ++i) {
				targets[i].setMovingTroops(targets[i].getRecruitable());
			}
		}

		// Delay is shared by all targets, so the moves are staggered 0.7, 1.4, 2.1 and so on
		// across the whole action.
		int delay = 1;

		// Show the moves
		for (final Territory target : targets) {
			ArrayList<Integer> moverList;
			if (type == 3) {
				// Select id of one origin territory where a unit is shown
				moverList = target.getNeighborIds();
				// A transport target needs at least one unit id; Random.nextInt rejects a bound of
				// 0.
				Integer o = moverList.get(new Random().nextInt(moverList.size()));
				Territory originTerritory = game.getMap().getTerritory(o.intValue());
				Snake route = originTerritory.getRouteTo(target.getId());
				target.playConquerAnimation(this, route);
			} else if (type == 2) {
				target.startRoute(this);
			} else if (type == 4) {
				if (target.isMoving()) {
					// Production first merges units already moving at the target into its troops
					// and marks it ready.
					if (target.getUnitsOnMove().getSize() > 0) {
						target.getTroops().growBy(target.getUnitsOnMove().getSize());
						target.setReady(true);
						target.getUnitsOnMove().setSize((byte)0);
					}
					moverList = target.getNeighborIds();
					for (Integer sourceId : moverList) {
						Territory start = game.getMap().getTerritory(sourceId);
						// Transport only from same owner
						if (start.getOwner().equals(target.getOwner()) && start.getUnitsOnMove().getSize() > 0) {
							Snake route = target.getRouteTo(sourceId);
							game.getContext().getMatchScene().a(
									new org.andengine.b.b.b.b(delay * 0.7f, new ReinforceCallback(this, start, route))
							);
							delay++;
						} else {
							// Sources that are not animated are marked ready at once, so perform()
							// can count them as finished.
							start.setReady(true);
						}
					}
				}
			}
			Vec2 city = target.getTerritoryData().getPosition();
			// The camera centers on each target in turn and ends on the last one.
			game.getContext().getCamera().moveTowards(city.getX(), city.getY());
		}

		// With nothing on the move no route ends to call perform(), so it runs here.
		boolean moving = false;
		for (Territory target : targets) {
			moving |= !target.isReady();
		}
		if (!moving) {
			perform();
		}
	}

	/** Moves the attacking units onto the conquered territory. */
	final void executeConquer() {
		Unit adgressor = origin.getTroops();
		Unit defender = targets[0].getTroops();
		targets[0].positionConquer(adgressor.f_() - adgressor.getOffsetX(), adgressor.g() - adgressor.getOffsetY());
		origin.getOwner().transferUnit(targets[0]);
		// All attackers but one move in, and one stays on the origin. For example, an aggressor of
		// 6 sends 5.
		defender.setSize((byte) (adgressor.getSize() - 1));
		defender.a_(false);
		Unit mover = origin.getUnitsOnMove();
		mover.j(false);
		mover.setSize((byte) (adgressor.getSize() - 1));
		mover.a_(true);
		mover.setAttackDirection(adgressor.getAttackDirection());
		Snake route = origin.getRouteTo(targets[0].getId());
		mover.a(new RouteSprite(this, route.getSegmentCount() / timeScale, route, mover));
	}

	/** Moves the remaining unit back to the origin. */
	private void executeRetreatMove() {
		Unit unit = origin.getTroops();
		unit.setSize((byte) 1);
		unit.a_(true);
		Snake route = origin.getRouteTo(targets[0].getId());
		unit.a(new RouteSprite(this, route.getPointCount() / timeScale, route, unit));
	}

	/** Mark the action as finished. */
	private void finishAction() {
		game.getTouch().resetBusy();
		game.getTurns().endTurn();
	}

	/** Request via touch handler. */
	final void enqueue() {
		game.getTouch().onAction(this);
	}

	/** Finish fight and evaluate the result. */
	public void resolveFight() {
		// Set to 0 when the attack failed; counts the defender losses meanwhile.
		byte outcome = 1;
		Stats stats = game.getStats();

		Unit adgressor = origin.getTroops();
		Unit defender = targets[0].getTroops();
		int adgressorPower = adgressor.getLastFight();
		int defenderPower = defender.getLastFight();
		byte adgressorSize = adgressor.getSize();
		byte defendnrSize = defender.getSize();
		byte sourceLost;
		byte destLost;
		Vec2 result;

		// Only a strictly higher roll wins; equal rolls take the defender branch. A win by at most a
		// quarter costs an attacker of more than four two units, one by at most half costs an
		// attacker of three or more one unit, and a wider win costs nothing.
		if (adgressorPower > defenderPower) {
			if (adgressorPower <= defenderPower * 1.25) {
				byte remaining = (byte)(adgressorSize - 2);
				if (adgressor.getSize() > 4) {
					adgressor.setSize(remaining);
					sourceLost = 2;
				} else {
					sourceLost = 0;
				}
			} else if (adgressorPower <= defenderPower * 1.5) {
				byte remaining = (byte)(adgressorSize - 1);
				if (adgressor.getSize() >= 3) {
					adgressor.setSize(remaining);
					sourceLost = 1;
				} else {
					sourceLost = 0;
				}
			} else {
				sourceLost = 0;
			}
			// The new type decides the next step: 8 plays the conquer, and 6 (below) plays the
			// retreat.
			type = 8;
			result = targets[0].getTerritoryData().getPosition();
			destLost = defender.getSize();

			// ==== TARGET CONQUESTS ====
			playExplosion(targets[0].getTroops());
		} else  {
			if (defenderPower == adgressorPower) {
				// Draw result
				defendnrSize -= 3;
				outcome = 3;
			} else if (adgressorPower >= defenderPower * 0.75) {
				// A loss by at most a quarter still costs the defender one unit.
				defendnrSize--;
			} else {
				outcome = 0;
			}
			// This path never drops the defender below 2. If losses would leave fewer, the size is
			// set to 2 and outcome holds the units removed. For example, a defender of 4 on a draw
			// ends at 2 with outcome 2.
			if ((defender.getSize() > 2) && (defendnrSize < 2)) {
				outcome = (byte)(defender.getSize() - 2);
				defender.setSize((byte)2);
			} else if (defender.getSize() <= 2) {
				outcome = 0;
			} else {
				defender.setSize(defendnrSize);
			}

			type = 6;
			result = origin.getTerritoryData().getPosition();
			sourceLost = (byte)(adgressor.getSize() - 1);

			// ==== SOURCE RETREATS ====
			playExplosion(origin.getTroops());
			// outcome moves into destLost and is reset, so a failed attack always records stats in
			// the else branch.
			destLost = outcome;
			outcome = 0;
		}

		byte level = player.isHuman()
				? game.getOptions().getPlayerAnimationLevel()
				: game.getOptions().getAiAnimationLevel();
		// Level 3 and up pans to the result after 1.5; lower levels center at once.
		if (level > 2) {
			float x = result.getX();
			float y = result.getY();
			game.getContext().getMatchScene().a(new org.andengine.b.b.b.b(1.5f, new CameraCallback(this, x, y)));
		} else {
			game.getContext().getCamera().moveTowards(result.getX(), result.getY());
		}

		// outcome is nonzero only after a won attack. Only one side's stats are recorded, and the
		// origin owner is checked first.
		if (outcome != 0) {
			// ==== PLAYER STATS ====
			if (origin.getOwner().isHuman()) {
				stats.recordCombo();
				stats.addHits(destLost);
				stats.addMisses(sourceLost);
				stats.recordKill();
			} else if (targets[0].getOwner().isHuman()) {
				stats.recordFailure();
				stats.addHits(sourceLost);
				stats.addMisses(destLost);
				stats.recordMove();
			}
		} else {
			// ==== PLAYER STATS ====
			if (origin.getOwner().isHuman()) {
				stats.recordFailure();
				stats.addHits(destLost);
				stats.addMisses(sourceLost);
			} else if (targets[0].getOwner().isHuman()) {
				stats.recordCombo();
				stats.addHits(sourceLost);
				stats.addMisses(destLost);
			}
		}

		origin.setMiniMapLit(false);
		targets[0].setMiniMapAlt(false);
	}

	private void playExplosion(Unit unitAnim) {
        // Explosion
        final a_2 explosion = game.getExplosion();
        explosion.j(false);
        explosion.a_(true);
        explosion.j(1.3f);
        	// Shake and flash only happen above level 1 for the acting player.
        	if ((player.isHuman() && (game.getOptions().getPlayerAnimationLevel() > 1))
        	|| (!player.isHuman() && (game.getOptions().getAiAnimationLevel() > 1))) {
        		game.getContext().getCamera().startShake(0.7f, 2.5f);
        		game.getMap().flash(0.4f);
        	}
        // Centers the explosion on the unit. For example, unit x 100, width 40 and explosion width
        // 60 give 100 + 20 - 30 = 90.
        explosion.a(
    		unitAnim.f_() + (unitAnim.getSpriteWidth() / 2f) - (explosion.c_() / 2f),
    		unitAnim.g() + (unitAnim.getSpriteHeight() / 2f) - (explosion.d_() / 2f)
        );

        game.getContext().vibrate(new long[]{50L, 10L, 50L, 10L, 60L, 20L, 70L, 20L, 70L, 20L,
        		100L, 20L, 100L, 20L, 200L, 40L, 200L});

        // ExplosionListener resubmits this action, whose type is already 8 or 6.
        explosion.a(GameTables.explosionFrameDuration, false, new ExplosionListener(this, unitAnim));
	}


	/**
	 * Enables the map again and lets the player continue.
	 */
	private void endTurn() {
        game.getMap().setTroopLabelsShown(true);
		player.refreshUnits();
		// Moves are rebuilt from the refreshed units before the turn advances.
		player.buildMoves();
		game.getTurns().activatePlayer();
	}


	/** Returns the origin territory. */
	public Territory getOrigin() {
		return origin;
	}
	/** Returns the target territories. */
	public Territory[] getTargets() {
		return targets;
	}
	/** Returns the game board. */
	public Battle getGame() {
		return game;
	}
	/** Called by RouteMover when a move's path starts; the action sets nothing up there. */
	public void prepare() { }

	/** Continues the action once its animation has finished. */
	public void perform(){
		// Called when an animation ends; each case finishes the step that was started by execute.
		switch (type) {
			case 0:
				targets[0].getUnitsOnMove().a_(false);
				targets[0].getUnitsOnMove().j(true);
				targets[0].getTroops().a_(true);
				// The moved units join the target only here, after the walk animation.
				targets[0].getTroops().growBy(movedUnits);
				player.useMove();
				endTurn();
				game.getTouch().resetIgnoreInput();
				break;

			case 1:
				// Attack arrived, the fight follows
				type = 7;
				game.getTouch().onAction(this);
				break;

			case 4:
			case 3:
			case 2: {
				game.getTouch().resetIgnoreInput();
				int pending = 0;
				int finished = 1;

				// Unlock only when all targets are ready
				for (Territory target : targets) {
					if (target.isReady()) {
						// finished stays 1 only if every target is ready; otherwise the pending
						// count goes to onPulse.
						finished &= 1;
						continue;
					}
					finished &= 0;
					pending++;
				}

				if (finished != 0) {
					// A target listed twice runs two routes; the later one finds the action
					// finished (type 5 does nothing) and does not end a second turn.
					type = 5;
					finishAction();
				} else {
					game.getTouch().onPulse(pending);
				}
				break;
			}
			case 6:
				endTurn();
				game.getTouch().resetIgnoreInput();
				break;

			case 7:
				// resolveFight changes the type to 6 or 8 before the HUD is hidden.
				resolveFight();
				((HudScreen) game.getContext().getGameState().getState((byte) 3)).closeActions();
				break;

			case 8:
				origin.getUnitsOnMove().a_(false);
				// The conquered troops become the base size plus the extra size of the moving
				// units.
				targets[0].getTroops().setSize(
					origin.getUnitsOnMove().getBaseSize()
				);
				targets[0].getTroops().growBy(
					origin.getUnitsOnMove().getSize()
				);
				origin.getUnitsOnMove().j(true);
				targets[0].getTroops().a_(true);
				game.getMap().setTroopLabelsShown(true);
				game.getTouch().resetIgnoreInput();
				// Queues a type-6 copy, which sets the origin to exactly one unit and walks it back.
				// It starts once the conquer move has ended, so the turn goes on only after both.
				game.getTouch().onAction(withType((byte) 6));
				break;
			default:
		}
	}

	@Override
	public String toString() {
		String teritories = "[";
		// Needs at least one target; an empty array fails on targets[-1].
		for (int i = 0; i < targets.length - 1; i++) {
			teritories+=targets[i].getId() + ", ";
		}
		teritories+=targets[targets.length-1].getId()+"]";
		String t = "";
		switch (type) {
			case 0:
				t = "MOVEMENT";
				break;
			case 1:
				t = "ATTACK";
				break;
			case 2:
				t = "REINFORCEMENT";
				break;
			case 3:
				t = "TRANSPORT";
				break;
			case 4:
				t = "PRODUCTION";
				break;
			case 5:
				t = "CONSTRUCTION";
				break;
			case 8:  // Explosion + city conquer
				t = "CONQUER";
				break;
			case 6:
				t = "RETREAT";
				break;
			case 7:
				t = "FIGHT";
				break;
			default:
		}
		String s = "Action[type=" + t;

		s+=", " + "Player=" + player.getPlayerId();
		s+=", " + "Value=" + value;
		s+=", " + "Origin=" + origin;
		s+=", " + " Targets=" + teritories + " ]";
		return s;
	}
}
