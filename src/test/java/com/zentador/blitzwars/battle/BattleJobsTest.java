/*
 * Plays real matches against one AI through the touch screen. playOneEnemy starts the app and sets
 * up a game. select and release then drag a squad from one territory to another. The tests check
 * the map setup, route finding, fights and their costs, transfers, reinforcement, construction,
 * the radar, camera gestures and whole AI turns. Screen points are found by scanning the screen in
 * 20-pixel steps and converting each one to scene coordinates, because territory positions depend
 * on the camera. Every wait is bounded by a loop count, so a stalled game fails an assertion
 * instead of hanging.
 */
package com.zentador.blitzwars.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.zentador.blitzwars.GameDriver;
import com.zentador.blitzwars.R;
import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.board.GameBoard;
import com.zentador.blitzwars.board.HexTile;
import com.zentador.blitzwars.board.error.OutOfGridException;
import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.settings.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattleJobsTest {

	/** Taps the middle of button id of the current screen, where the screen placed it. */
	private static void press(GameDriver d, int id) {
		// Unlike GameDriver.press, no second is stepped afterwards (the tap itself steps 0.1
		// seconds), so callers step when a screen must move.
		LevelButton b = d.game.getGameState().getState(d.state()).getButton(id);
		d.tap(b.sceneX() + b.c_() / 2, b.sceneY() + b.d_() / 2);
	}

	/** Start Game, settings: one enemy and the given setting buttons, Next, then the welcome page's validate. */
	private static GameDriver playOneEnemy(int... settings) {
		GameDriver d = GameDriver.start();
		press(d, 1);
		GameDriver.step(2f);
		assertEquals(2, d.state());
		// Button 5 is pressed six times before any of the caller's buttons, so the caller's
		// choices are applied after it.
		for (int i = 0; i < 6; i++) {
			press(d, 5);
		}
		for (int id : settings) {
			press(d, id);
		}
		// Buttons 12 and 13 leave the settings; the six-second wait lets the following screens
		// move in until state 13 is current.
		press(d, 12);
		press(d, 13);
		GameDriver.step(6f);
		assertEquals(13, d.state());
		// The welcome page announces the first round.
		String page = texts(d.game.getGameState().getState((byte) 13));
		assertTrue(page, page.contains("Round 1 begins."));
		// Button 0 on the welcome page leads to state 3, whose button 0 is the HUD's end button
		// used throughout.
		press(d, 0);
		GameDriver.step(2f);
		assertEquals(3, d.state());
		return d;
	}

	/** Screen position of a territory's shown troop sprite through the camera. */
	private static float[] screenOf(GameDriver d, Territory t) {
		// Takes the first child that passes P(), is not set to ignore updates and is an
		// org.andengine.c.e.a_2; without such a child, the territory's hex centre is used.
		for (org.andengine.c.a_2 c : t.getTroops().getChildren()) {
			if (c.P() && !c.isIgnoreUpdate() && c instanceof org.andengine.c.e.a_2) {
				org.andengine.c.d.Shape s = (org.andengine.c.d.Shape) c;
				return d.game.getCamera().g(s.sceneX() + s.c_() / 2, s.sceneY() + s.d_() / 2);
			}
		}
		return d.game.getCamera().g(t.getTerritoryData().getX(), t.getTerritoryData().getY());
	}

	/** Whether a screen point is on the map, clear of the HUD and the radar. */
	private static boolean onMap(float[] p) {
		// The screen is 960x640. The bounds keep 20 pixels from the edges and stop above y = 500,
		// and the box left of x = 320 and below y = 360 is left out. For example (300, 400) is
		// refused and (400, 400) is accepted.
		return p[0] > 20 && p[0] < 940 && p[1] > 20 && p[1] < 500 && !(p[0] < 320 && p[1] > 360);
	}

	/** The first on-map screen point inside a territory and off the given buttons, scanning the screen, or null. */
	private static float[] spot(GameDriver d, Territory t, LevelButton... covering) {
		// The scan runs column by column, so the result is the leftmost, then topmost, match on
		// the 20-pixel grid.
		for (int x = 20; x < 940; x += 20) {
			for (int y = 20; y < 500; y += 20) {
				float[] s = d.game.getCamera().toScene(x, y);
				boolean covered = false;
				for (LevelButton b : covering) {
					// The buttons are asked with the screen point x, y, while the territory lookup
					// below uses the scene point s.
					covered |= b.b(x, y);
				}
				try {
					// A point for which the lookup throws OutOfGridException is skipped and the
					// scan goes on.
					if (onMap(new float[] { x, y }) && !covered && t.equals(d.game.getBattle().getMap().getTerritoryAt(new Vec2(s[0], s[1])))) {
						return new float[] { x, y };
					}
				} catch (OutOfGridException e) {
					// off the grid
				}
			}
		}
		return null;
	}

	/**
	 * Shows a territory's troops and the nearest part of a neighbour in the open part of the map, at
	 * the first zoom that shows both, and touches down on the troops until the squad is selected (a
	 * user taps again when a tap misses); returns a point on the neighbour, or null (finger up).
	 */
	private static float[] select(GameDriver d, Territory from, Territory to) {
		// Aim between the troops and the target's nearest hex tile.
		GameBoard g = d.game.getBattle().getMap().getGrid();
		// Precondition: to owns at least one tile of the grid, otherwise t stays null when the
		// midpoint is computed.
		HexTile f = from.getTerritoryData(), t = null;
		for (int i = 0; i < g.getColumns(); i++) {
			for (int j = 0; j < g.getRows(); j++) {
				HexTile h = g.tileAt(i, j);
				// Keeps the tile of to that is nearest the troops' hex in straight-line distance;
				// on a tie the first one found in column-then-row order stays.
				if (h != null && h.getTerritory() == to.getId()
						&& (t == null || Math.hypot(h.getX() - f.getX(), h.getY() - f.getY()) < Math.hypot(t.getX() - f.getX(), t.getY() - f.getY()))) {
					t = h;
				}
			}
		}
		// Three zoom values are tried in this order; the first at which both the troops and a
		// neighbour point can be used ends the search.
		for (float z : new float[] { 0.6f, 0.8f, 1f }) {
			// The offset from the midpoint is -140/z and +60/z scene units, for example about -233
			// and +100 at z = 0.6, so it grows as z shrinks.
			float x = (f.getX() + t.getX()) / 2 - 140 / z, y = (f.getY() + t.getY()) / 2 + 60 / z;
			d.game.getCamera().f(z);
			d.game.getCamera().h(x, y);
			GameDriver.step(0.5f);
			float[] a = screenOf(d, from), b = spot(d, to);
			// Up to three touch-downs per zoom; the loop stops at once if the troops are off the
			// open map or no neighbour point was found.
			for (int i = 0; i < 3 && onMap(a) && b != null; i++) {
				d.touch(MotionEvent.ACTION_DOWN, a[0], a[1]);
				// Touches faster than a user's count as a double tap, which zooms: put the view back.
				d.game.getCamera().f(z);
				d.game.getCamera().h(x, y);
				GameDriver.step(0.1f);
				// Returns with the finger still down, so the caller can drag to b.
				if (d.game.getBattle().getTouch().isSquadActive()) {
					return b;
				}
				// A miss lifts the finger and waits half a second before the next try.
				d.touch(MotionEvent.ACTION_UP, a[0], a[1]);
				GameDriver.step(0.5f);
			}
		}
		return null;
	}

	/** Moves the selecting finger to point b and lifts it, then lets the action play out. */
	private static void release(GameDriver d, float[] b) {
		// The move comes before the up, so the finger is lifted on the target rather than on the
		// troops.
		d.touch(MotionEvent.ACTION_MOVE, b[0], b[1]);
		d.touch(MotionEvent.ACTION_UP, b[0], b[1]);
		// The end button slides back once the fight is over.
		LevelButton end = d.game.getGameState().getState((byte) 3).getButton(0);
		// Waits up to 60 seconds while state 3 holds and the touch handler is animating or the end
		// button sits below y = 527; leaving state 3 ends the wait at once.
		for (int i = 0; i < 60 && d.state() == 3 && (d.game.getBattle().getTouch().isAnimating() || end.sceneY() > 527); i++) {
			GameDriver.step(1f);
		}
	}

	/**
	 * Own territories with more than one troop and their neighbours, enemy or own with room;
	 * strongest against weakest first.
	 */
	private static java.util.List<Territory[]> pairs(Battle battle, boolean own) {
		java.util.List<Territory[]> list = new java.util.ArrayList<Territory[]>();
		for (Territory t : battle.getTeam(0).getUnits()) {
			for (int n : t.getNeighborIds()) {
				Territory e = battle.getMap().getTerritory(n);
				// The attacker needs more than one troop. Neighbour id 0 is never added. own
				// chooses between enemy neighbours and own neighbours whose getRecruitable is
				// above zero.
				if (n != 0 && t.getTroopCount() > 1 && (e.getOwner() == battle.getTeam(0)) == own && (!own || e.getRecruitable() > 0)) {
					list.add(new Territory[] { t, e });
				}
			}
		}
		// Sorts by the defender's troops minus the attacker's, ascending: 6 against 1 (-5) comes
		// before 3 against 2 (-1).
		list.sort((p, q) -> p[1].getTroopCount() - p[0].getTroopCount() - q[1].getTroopCount() + q[0].getTroopCount());
		return list;
	}

	/** Selects the squad of the first pair that shows on the map (the finger stays down), or null. */
	private static Territory[] pick(GameDriver d, boolean own) {
		// Pairs are tried in sort order, and the search stops at the first that select can show;
		// select leaves the finger down on success.
		for (Territory[] p : pairs(d.game.getBattle(), own)) {
			if (select(d, p[0], p[1]) != null) {
				return p;
			}
		}
		return null;
	}

	private static int troops(BasePlayer p) {
		int sum = 0;
		for (Territory t : p.getUnits()) {
			sum += t.getTroopCount();
		}
		return sum;
	}

	/** The human attacks once, with the first of its pairs that show (strongest against weakest). */
	private static boolean humanAttacks(GameDriver d) {
		Territory[] p = pick(d, false);
		if (p != null) {
			// The target point is searched again with the camera as select left it, because
			// select's returned point is not kept.
			release(d, spot(d, p[1]));
		}
		return p != null;
	}

	@Test
	public void matchIsSetUpFromTheSettings() {
		GameDriver d = playOneEnemy();
		Battle battle = d.game.getBattle();
		GameSettings config = d.game.getLevelConfig();
		assertEquals(1, config.getEnemyCount());
		// One enemy gives two teams: team 0 is the human and team 1 is the AI.
		assertEquals(2, battle.getTeamCount());
		BasePlayer human = battle.getTeam(0);
		assertEquals(d.game.getStringArray(R.array.teamNames)[config.getColorIndex()], human.getName());
		assertEquals(GameTables.teamColorsDark[config.getColorIndex()], human.getTexture());
		assertNotEquals(human.getTexture(), battle.getTeam(1).getTexture());
		for (int p = 0; p < 2; p++) {
			BasePlayer player = battle.getTeam(p);
			assertEquals(config.getTerritoriesPerPlayer(), player.getTerritoryCount());
			// Each territory starts with one unit; the rest of the budget (less one) is spread.
			assertEquals(config.getTerritoryCount(p) - 1, troops(player));
			for (Territory t : player.getUnits()) {
				assertEquals(player, t.getOwner());
				// The border that shows while the territory is selected takes the alternate colour.
				org.andengine.e.d.a alternate = player.getAlternateTexture();
				for (org.andengine.c.e.e b : ((org.andengine.c.e.a.a_2) t.getChildren().get(2)).getSprites()) {
					// The colours are compared as one string, so a failure shows all three
					// components at once.
					assertEquals(alternate.getRed() + " " + alternate.getGreen() + " " + alternate.getBlue(),
							b.getRed() + " " + b.getGreen() + " " + b.getBlue());
				}
				assertFalse(t.getNeighborIds().isEmpty());
				// Neighbour links must go both ways; id 0 is passed over, as it is in pairs.
				for (int n : t.getNeighborIds()) {
					if (n != 0) {
						assertTrue(battle.getMap().getTerritory(n).getNeighborIds().contains(t.getId()));
					}
				}
			}
		}
	}

	@Test
	public void aRouteSearchThatFindsNoWayLeavesTheTilesFreeForTheNext() {
		GameDriver d = playOneEnemy();
		com.zentador.blitzwars.board.BattleMap map = d.game.getBattle().getMap();
		GameBoard g = map.getGrid();
		Territory a = map.getTerritory(1), b = null, far = null;
		for (int n : a.getNeighborIds()) {
			// b ends as the last nonzero neighbour of territory 1; a list holding only zeros would
			// leave b null.
			b = n != 0 ? map.getTerritory(n) : b;
		}
		// The territory farthest from the first borders neither it nor its tiles.
		for (int p = 0; p < 2; p++) {
			for (Territory t : d.game.getBattle().getTeam(p).getUnits()) {
				// far is the territory of either team whose hex lies farthest from a's hex.
				if (far == null || distance(a, t) > distance(a, far)) {
					far = t;
				}
			}
		}
		// The route to the neighbour is measured before and after the failing search; an equal
		// length shows that the failed search did not change how the tiles are searched.
		int steps = g.findPath(a.getTerritoryData().getCoord(), b.getTerritoryData().getCoord(), false).getCells().size();
		// findPath returns null when there is no route; the third argument is false in all three
		// calls.
		assertEquals(null, g.findPath(a.getTerritoryData().getCoord(), far.getTerritoryData().getCoord(), false));
		assertEquals(steps, g.findPath(a.getTerritoryData().getCoord(), b.getTerritoryData().getCoord(), false).getCells().size());
	}

	private static double distance(Territory a, Territory b) {
		return Math.hypot(a.getTerritoryData().getX() - b.getTerritoryData().getX(), a.getTerritoryData().getY() - b.getTerritoryData().getY());
	}

	/** The human ends each turn through the HUD's end button and a reinforcement; the AI plays alone. */
	@Test
	public void wholeMatchAgainstOneEasyAiRunsToItsEnd() {
		GameDriver d = playOneEnemy(2, 2, 2, 2, 8, 8, 8);
		Battle battle = d.game.getBattle();
		StringBuilder order = new StringBuilder();
		int last = -1, changed = 0;
		// At most 1500 rounds of about a second each; states 8 and 9 end the loop, and the
		// assertion after it requires one of them.
		for (int i = 0; i < 1500 && d.state() != 8 && d.state() != 9; i++) {
			int current = battle.getCurrentTeam().getPlayerId();
			// order records each change of team, so the string shows the turn sequence, for
			// example 0101.
			if (current != last) {
				order.append(current);
				last = current;
				changed = i;
			}
			LevelButton end = d.game.getGameState().getState((byte) 3).getButton(0);
			// The HUD's end button shows on the human's turn only.
			assertEquals(current == 0, end.P());
			// The user waits for the end button to slide back into place.
			if (current == 0 && d.state() == 3 && end.sceneY() < 540) {
				// Attacks repeat while a pair can be shown and the battle screen stays, at most
				// ten times.
				for (int a = 0; a < 10 && d.state() == 3 && humanAttacks(d); a++) {
					// up to ten attacks a turn
				}
				// An attack can end the match and leave state 3; the turn is then not ended.
				if (d.state() != 3) {
					break;
				}
				press(d, 0);
				GameDriver.step(1f);
				// The end button leads to state 5, the screen that
				// reinforcementScreenHandsOutTheOfferedUnitsAndEndsTheTurn reads as
				// ReinforcementScreen.
				assertEquals(5, d.state());
				// Validate alone finishes when the screen offers nothing; otherwise the first option it
				// offers: reinforcement, transport or production.
				press(d, 4);
				// Each option is pressed together with validate (4) while state 5 remains, at most
				// three times.
				for (int option = 0; option < 3 && d.state() == 5; option++) {
					press(d, option);
					press(d, 4);
				}
			}
			GameDriver.step(1f);
		}
		// The message records the turn order, state, current team, territory counts, animation
		// flag and the last change of team, to diagnose a match that stalled.
		assertTrue(order + " state " + d.state() + " turn " + battle.getCurrentTeam().getPlayerId() + " territories "
				+ battle.getTeam(0).getTerritoryCount() + "/" + battle.getTeam(1).getTerritoryCount() + " busy " + battle.getTouch().isAnimating() + " last change " + changed,
				d.state() == 8 || d.state() == 9);
		// The human starts, then the turns alternate (the human may win before the AI plays).
		assertTrue(order.toString(), order.toString().matches("0(10)*1?"));
		// The game music gives way to the one-shot win or lose music.
		java.util.List<org.andengine.a.b.a_2> musics = d.activity.s().getMusics();
		// The last listed music is taken as the one that just started.
		org.andengine.a.b.a_2 music = musics.get(musics.size() - 1);
		assertTrue(music.j());
		assertFalse(music.isLooping());
		// Six seconds after the end the game is in state 11, and the match's stats object is among
		// the high scores.
		GameDriver.step(6f);
		assertEquals(11, d.state());
		assertTrue(d.game.getHighScores().getScores().contains(battle.getStats()));
	}

	/** All texts under an entity, depth first. */
	private static String texts(org.andengine.c.a_2 e) {
		// Each text is followed by '|', so texts of adjacent entities do not run together.
		StringBuilder b = new StringBuilder();
		if (e instanceof org.andengine.c.f.b_2) {
			b.append(((org.andengine.c.f.b_2) e).getText()).append('|');
		}
		for (org.andengine.c.a_2 c : e.getChildren()) {
			b.append(texts(c));
		}
		return b.toString();
	}

	@Test
	public void tapOnATerritoryShowsItsInformationInTheHud() {
		GameDriver d = playOneEnemy();
		Battle battle = d.game.getBattle();
		// The AI's first territory.
		Territory enemy = battle.getTeam(1).getUnits().get(0);
		// The camera moves over it first so that spot finds it on screen; two seconds give the
		// camera time to arrive.
		d.game.getCamera().moveTowards(enemy.getTerritoryData().getX(), enemy.getTerritoryData().getY());
		GameDriver.step(2f);
		float[] p = spot(d, enemy);
		d.tap(p[0], p[1]);
		GameDriver.step(3f);
		String hud = texts(d.game.getGameState().getState((byte) 3));
		// The name is upper-cased before searching, because that is how the HUD is expected to
		// show it.
		assertTrue(hud, hud.contains(battle.getTeam(1).getName().toUpperCase()));
	}

	@Test
	public void dragTowardAnEnemyPreviewsTheWinChanceThenFights() {
		GameDriver d = playOneEnemy();
		Battle battle = d.game.getBattle();
		// pick leaves the finger down on the attacker, so the move below is a drag.
		Territory[] p = pick(d, false);
		Territory from = p[0], to = p[1];
		BasePlayer enemy = to.getOwner();
		// Sizes are read before the fight; they index the table from 1, so 6 against 4 reads
		// hitChances[5][3].
		int a = from.getTroopCount(), b = to.getTroopCount();
		int kills = battle.getStats().getKills(), misses = battle.getStats().getMisses();
		float[] t = spot(d, to);
		d.touch(MotionEvent.ACTION_MOVE, t[0], t[1]);
		// The arrow shows the chance from the table the fight uses, to two decimals (kept off 0%
		// and 100% but for a sure win).
		assertTrue(battle.getHud().P());
		// The regex keeps the first number that is followed by %, and (?s) lets the wildcards span
		// line breaks; "Win 45.67%|" gives 45.67.
		String shown = texts(battle.getHud()).replaceAll("(?s).*?([0-9.]+)%.*", "$1");
		assertEquals(GameTables.hitChances[a - 1][b - 1], Double.parseDouble(shown), 0.011);
		d.touch(MotionEvent.ACTION_UP, t[0], t[1]);
		// A narrow win takes units off the attacker before the conquer: wait until one is left.
		for (int i = 0; i < 60 && (battle.getTouch().isAnimating() || from.getTroopCount() != 1); i++) {
			GameDriver.step(1f);
		}
		GameDriver.step(3f);
		assertEquals(1, from.getTroopCount());
		if (to.getOwner() == battle.getTeam(0)) {
			// Won: all but one of those left move in (a narrow win costs up to two), and the
			// territory counts for the human.
			int lost = a - 1 - to.getTroopCount();
			assertTrue(lost >= 0 && lost <= 2);
			assertEquals(misses + lost, battle.getStats().getMisses());
			assertEquals(kills + 1, battle.getStats().getKills());
		} else {
			// A loss leaves the enemy in place with no more troops than before, and counts every
			// unit the attacker sent, all but one, as a miss.
			assertEquals(enemy, to.getOwner());
			assertTrue(to.getTroopCount() <= b);
			assertEquals(misses + a - 1, battle.getStats().getMisses());
		}
		// The fight ends with an explosion heard where the camera shows it, and one vibration with
		// the explosion's pattern.
		java.util.List<org.robolectric.shadows.ShadowSoundPool.Playback> explosions =
				org.robolectric.Shadows.shadowOf(soundPool(d)).getResourcePlaybacks(R.raw.explosion);
		assertFalse(explosions.isEmpty());
		assertTrue(explosions.get(explosions.size() - 1).leftVolume > 0);
		android.os.Vibrator v = (android.os.Vibrator) d.activity.getSystemService(android.content.Context.VIBRATOR_SERVICE);
		assertEquals(17, org.robolectric.Shadows.shadowOf(v).getPattern().length);
	}

	@Test
	public void aFightCostsTheWinnerUnitsByItsMargin() {
		GameDriver d = playOneEnemy();
		Battle battle = d.game.getBattle();
		// Attacker and defender sizes, the attacker's points over the defender's between two
		// bounds, and both sizes after the fight, before the conquer or the retreat.
		double[][] cases = {
				{ 6, 4, 1, 1.25, 4, 4 }, // a narrow win costs the attacker two
				{ 6, 4, 1.25, 1.5, 5, 4 }, // a closer win than by half costs one
				{ 6, 4, 1.5, 99, 6, 4 },
				{ 6, 6, 0.75, 1, 6, 5 }, // a close loss costs the defender one
				{ 6, 6, 0, 0.75, 6, 6 } };
		// Rows with a lower bound of 1 or more are wins, checked through c[4]; the others are
		// losses, checked through c[5]. For the row 6, 4, 1, 1.25 the winner moves in with 4 - 1 =
		// 3 units.
		for (double[] c : cases) {
			// The human's territories get the attacker's size, so that each can attack.
			for (Territory t : battle.getTeam(0).getUnits()) {
				t.getTroops().setSize((byte) c[0]);
			}
			Territory[] p = pick(d, false);
			com.zentador.blitzwars.battle.unit.Unit a = p[0].getTroops(), e = p[1].getTroops();
			// The roll at size 0 comes first because the wait below treats a getLastFight of 0 as
			// not yet fought.
			a.setSize((byte) 0);
			a.rollDice();
			a.setSize((byte) c[0]);
			e.setSize((byte) c[1]);
			float[] b = spot(d, p[1]);
			d.touch(MotionEvent.ACTION_MOVE, b[0], b[1]);
			d.touch(MotionEvent.ACTION_UP, b[0], b[1]);
			// The attacker rolls on reaching the front; the test rolls the pair again until the
			// points fall between the bounds.
			for (int i = 0; i < 200 && a.getLastFight() == 0; i++) {
				GameDriver.step(0.1f);
			}
			double r;
			// Both sides are rerolled until the ratio lies strictly between the bounds: for 1 to
			// 1.25, 11 against 10 (1.1) is accepted and 10 against 10 is not.
			do {
				a.rollDice();
				e.rollDice();
				r = (double) a.getLastFight() / e.getLastFight();
			} while (r <= c[2] || r >= c[3]);
			// Either way the attacker ends with one unit on its own territory.
			for (int i = 0; i < 60 && (battle.getTouch().isAnimating() || a.getSize() != 1); i++) {
				GameDriver.step(1f);
			}
			GameDriver.step(3f);
			if (c[2] >= 1) {
				// All but one of the attacker's units move in.
				assertEquals(battle.getTeam(0), p[1].getOwner());
				// The ratio is the assertion's message, so a failure shows which roll was tested.
				assertEquals(r + "", (int) c[4] - 1, p[1].getTroopCount());
			} else {
				assertEquals(r + "", (int) c[5], p[1].getTroopCount());
			}
		}
	}

	@Test
	public void transferMovesTroopsToAnOwnNeighbourOnceATurn() {
		// The largest map gives the human neighbouring territories.
		GameDriver d = playOneEnemy(9, 9, 9);
		Territory[] p = pick(d, true);
		// sum is the two territories' total, which the transfer must keep.
		int a = p[0].getTroopCount(), sum = a + p[1].getTroopCount();
		release(d, spot(d, p[1]));
		GameDriver.step(5f);
		// The moved troops leave one behind and arrive whole.
		assertEquals(sum, p[0].getTroopCount() + p[1].getTroopCount());
		assertTrue(p[0].getTroopCount() < a);
		// A second transfer in the same turn is refused.
		Territory[] q = pick(d, true);
		int back = q[0].getTroopCount();
		release(d, spot(d, q[1]));
		// Five seconds are waited, as for the first transfer, so a second move that was accepted
		// would show in the count.
		GameDriver.step(5f);
		assertEquals(back, q[0].getTroopCount());
	}

	@Test
	public void reinforcementScreenHandsOutTheOfferedUnitsAndEndsTheTurn() {
		GameDriver d = playOneEnemy();
		Battle battle = d.game.getBattle();
		BasePlayer human = battle.getTeam(0);
		int before = troops(human);
		press(d, 0);
		GameDriver.step(1f);
		assertEquals(5, d.state());
		com.zentador.blitzwars.battle.unit.RegionManager region =
				((com.zentador.blitzwars.screens.ReinforcementScreen) d.game.getGameState().getState((byte) 5)).getRegion();
		// The offer is the smaller of the region's border strength and its count: strength 3 and
		// count 5 offer 3.
		int offered = Math.min(region.getBorderStrength(), region.getCount());
		assertTrue(offered > 0);
		// Button 0 takes the reinforcement and 4 validates, as in nextHumanTurn.
		press(d, 0);
		press(d, 4);
		// Waits up to 30 seconds for the turn to pass to the AI.
		for (int i = 0; i < 30 && battle.getCurrentTeam() == human; i++) {
			GameDriver.step(1f);
		}
		assertEquals(before + offered, troops(human));
		assertEquals(1, battle.getCurrentTeam().getPlayerId());
		assertEquals(3, d.state());
	}

	@Test
	public void endButtonWorksAgainAMomentAfterATapOnTheHudsMessageBox() {
		GameDriver d = playOneEnemy();
		// The tap at (397, 591) leaves the radar open, which the next line checks.
		d.tap(397, 591);
		assertTrue(d.game.getBattle().getMap().getRadar().isOpen());
		GameDriver.step(1f);
		// One second after that tap, button 0 must again open state 5.
		press(d, 0);
		GameDriver.step(1f);
		assertEquals(5, d.state());
	}

	@Test
	public void radarTapCentresTheCameraAndItsBoxFollows() {
		GameDriver d = playOneEnemy();
		GameSettings config = d.game.getLevelConfig();
		com.zentador.blitzwars.battle.hud.OutlineBox box = d.game.getBattle().getMap().getRadar().getFrame();
		// The radar sits at the bottom left of the screen, 306 by 270. A tap on its bottom left
		// corner takes the camera to the map's corner, and the box stays on the radar: its left
		// and top shades shrink to nothing.
		d.tap(2, 638);
		GameDriver.step(4f);
		assertEquals(0f, leftShade(box), 0.01f);
		// Child 7, the top shade in the order leftShade lists, must shrink to zero as well.
		assertEquals(0f, ((org.andengine.c.d.Shape) box.getChildren().get(7)).d_(), 0.01f);
		float x = d.game.getCamera().k();
		// Its middle is (153, 135) on it.
		d.tap(153, 640 - 270 + 140);
		GameDriver.step(4f);
		// The camera's approach stops once it slows to under a unit a frame, a few units short.
		assertEquals(config.getMapScale() / 306 * 153, d.game.getCamera().k(), 20f);
		assertEquals(config.getMapOffset() / 270 * 140, d.game.getCamera().l(), 20f);
		// The box's left side moves with the camera, scaled down to the radar, less half the box.
		float scale = GameTables.miniMapScales[config.getMapSize()];
		// The camera must have moved far enough that the box shifts by more than 5 radar pixels,
		// so the last check cannot pass without a move.
		assertTrue(Math.abs(d.game.getCamera().k() - x) * scale > 5);
		// half is panelWidth times 960, divided by the map scale and by camera.t(), then halved.
		float half = GameTables.panelWidth * 960f / config.getMapScale() / d.game.getCamera().t() / 2;
		assertEquals(d.game.getCamera().k() * scale - half, leftShade(box), 0.5f);
	}

	/** The width of the radar frame's left shade: the box's left side on the radar. */
	private static float leftShade(org.andengine.c.a_2 box) {
		// Four lines, then the bottom, left, right and top shades.
		return ((org.andengine.c.d.Shape) box.getChildren().get(5)).c_();
	}

	/** Ends the human's turn with a reinforcement and waits for the human's next turn. */
	private static void nextHumanTurn(GameDriver d) {
		// Button 0 ends the turn; on state 5, button 0 takes the reinforcement and 4 validates.
		press(d, 0);
		GameDriver.step(1f);
		press(d, 0);
		press(d, 4);
		LevelButton end = d.game.getGameState().getState((byte) 3).getButton(0);
		GameDriver.step(2f);
		// The hard AI's first turn on the largest map takes up to about five minutes of game time.
		for (int i = 0; i < 900 && d.state() == 3 && (d.game.getBattle().getCurrentTeam().getPlayerId() != 0 || end.sceneY() > 527); i++) {
			GameDriver.step(1f);
		}
		// The wait ends either on the human's turn with the end button in place, or off state 3.
		if (d.state() == 3) {
			assertEquals(0, d.game.getBattle().getCurrentTeam().getPlayerId());
		} else {
			// The AI took every territory: the defeat screen shows.
			assertEquals(9, d.state());
			assertEquals(0, d.game.getBattle().getTeam(0).getTerritoryCount());
		}
	}

	@Test
	public void cameraScrollsOnTheHumansNextTurnAndDoubleTapAndPinchZoomWithinItsBounds() {
		// The feature is declared before the app starts, since the pinch steps below need
		// two-finger input.
		org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(android.content.pm.PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		GameDriver d = playOneEnemy();
		nextHumanTurn(d);
		org.andengine.b.a.c camera = d.game.getCamera();
		// A drag on the map, starting on an enemy territory, scrolls the view the other way: the
		// finger moves toward the nearer side of the map, so that the view has room to scroll.
		float x = camera.k();
		// With a map scale of 2000 and k() at 800, dx is -30.
		int dx = x < d.game.getLevelConfig().getMapScale() / 2 ? -30 : 30;
		float[] p = null;
		// p takes the spot of the first enemy territory that has one, and stays null if none is on
		// screen.
		for (Territory t : d.game.getBattle().getTeam(1).getUnits()) {
			p = p == null ? spot(d, t) : p;
		}
		d.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		// Touching down on an enemy territory must not select a squad.
		assertFalse(d.game.getBattle().getTouch().isSquadActive());
		// The spot is at least 40 from the screen's edge, so the finger stays on the screen.
		d.touch(MotionEvent.ACTION_MOVE, p[0] + dx, p[1]);
		d.touch(MotionEvent.ACTION_UP, p[0] + dx, p[1]);
		// The sign of the camera's change must equal dx's sign: with dx = -30, k() ends larger
		// than x.
		assertEquals(x + " " + camera.k(), Math.signum(dx), Math.signum(x - camera.k()), 0f);
		// A slow drag back, 3 pixels a move, scrolls back as well.
		GameDriver.step(2f);
		x = camera.k();
		d.touch(MotionEvent.ACTION_DOWN, p[0] + dx, p[1]);
		// Ten moves from 9/10 of dx down to 0. With dx = 30, the integer division gives offsets
		// 27, 24 and so on down to 0, each 3 pixels apart.
		for (int i = 9; i >= 0; i--) {
			d.touch(MotionEvent.ACTION_MOVE, p[0] + dx * i / 10, p[1]);
		}
		d.touch(MotionEvent.ACTION_UP, p[0], p[1]);
		assertEquals(x + " " + camera.k(), -Math.signum(dx), Math.signum(x - camera.k()), 0f);
		GameDriver.step(2f);
		// Each double tap zooms in by 0.5, never past 1.5.
		for (int i = 0; i < 4; i++) {
			float zoom = camera.t();
			// Two taps with only 0.1 seconds of stepping between them count as a double tap; from
			// a zoom of 1.2 the expected zoom is 1.5, not 1.7.
			d.tap(480, 200);
			d.tap(480, 200);
			assertEquals(Math.min(zoom + 0.5f, 1.5f), camera.q(), 0.02f);
			GameDriver.step(2f);
		}
		// A pinch zooms from where it began by the fingers' spread since, held between 0.35 and 1.5.
		for (float spread : new float[] { 0.5f, 0.05f, 6f }) {
			float zoom = camera.t();
			pinch(d, MotionEvent.ACTION_POINTER_DOWN, 100);
			pinch(d, MotionEvent.ACTION_MOVE, 100 * spread);
			GameDriver.step(2f);
			pinch(d, MotionEvent.ACTION_POINTER_UP, 100 * spread);
			assertEquals(Math.max(0.35f, Math.min(1.5f, zoom * spread)), camera.t(), 0.02f);
		}
	}

	/** A two-finger touch through the content view, the fingers apart by the given width around (480, 250). */
	private static void pinch(GameDriver d, int action, float width) {
		android.view.View view = ((android.view.ViewGroup) d.activity.findViewById(android.R.id.content)).getChildAt(0);
		float sx = view.getWidth() > 0 ? view.getWidth() / 960f : 1f, sy = view.getHeight() > 0 ? view.getHeight() / 640f : 1f;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			// The fingers sit at 480 minus and plus half the width: a width of 100 puts them at
			// 430 and 530.
			at[i].x = (480 + (i == 0 ? -width : width) / 2) * sx;
			at[i].y = 250 * sy;
		}
		// Pointer down and up carry pointer index 1 in the action, so they refer to the second
		// finger; a move uses the plain action.
		int masked = action == MotionEvent.ACTION_MOVE ? action : action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		// Both pointers are sent every time; the down time is 0 and the event time is now.
		MotionEvent event = MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), masked, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void constructionBuildsAFactoryWhereTheFactoryIsDropped() {
		// The largest map gives each player many building sites.
		GameDriver d = playOneEnemy(9, 9, 9);
		press(d, 0);
		GameDriver.step(1f);
		com.zentador.blitzwars.screens.ReinforcementScreen screen =
				(com.zentador.blitzwars.screens.ReinforcementScreen) d.game.getGameState().getState((byte) 5);
		// The first pending territory is kept to check that building sites show once building
		// starts.
		Territory site = screen.getRegion().getPendingTerritories().get(0);
		int batches = screen.getConstructionBatches();
		assertTrue(batches > 0);
		// Button 3 chooses construction and 4 validates; two seconds later state 6 must be
		// current.
		press(d, 3);
		press(d, 4);
		GameDriver.step(2f);
		assertEquals(6, d.state());
		// The building sites show while the player builds.
		assertTrue(site.getMoveArmy().P());
		// Take each factory from the screen's empty slot and drop it on a free site brought into
		// view (the camera's bounds keep some sites at the map's edge under the HUD or the radar),
		// off the screen's buttons, which take the touches on them.
		LevelButton slot = d.game.getGameState().getState((byte) 6).getButton(1);
		// One drop for each batch counted before the screen opened.
		for (int batch = 0; batch < batches; batch++) {
			assertEquals(6, d.state());
			float[] p = null;
			for (Territory t : screen.getRegion().getPendingTerritories()) {
				// The first pending site not yet built on is brought into view with h(), then
				// searched for a point off the slot and off button 0.
				if (p == null && !t.isMoving()) {
					d.game.getCamera().h(t.getTerritoryData().getX(), t.getTerritoryData().getY());
					GameDriver.step(0.5f);
					p = spot(d, t, slot, d.game.getGameState().getState((byte) 6).getButton(0));
					site = t;
				}
			}
			// The drag starts on the slot's centre and ends on the site's point.
			d.touch(MotionEvent.ACTION_DOWN, slot.sceneX() + slot.c_() / 2, slot.sceneY() + slot.d_() / 2);
			d.touch(MotionEvent.ACTION_MOVE, p[0], p[1]);
			d.touch(MotionEvent.ACTION_UP, p[0], p[1]);
			GameDriver.step(2f);
			assertTrue(site.isMoving());
			assertFalse(site.isAttackable());
		}
		// The last factory leads back to the reinforcement screen, or, when it took the last units,
		// finishes the turn at once; only the sites built on still show.
		assertEquals(screen.getRegion().getCount() > 0 ? 5 : 3, d.state());
		assertEquals(screen.getRegion().getCount() > 0 ? 0 : 1, d.game.getBattle().getCurrentTeam().getPlayerId());
		for (Territory t : screen.getRegion().getPendingTerritories()) {
			assertEquals(t.isMoving(), t.getMoveArmy().P());
		}
	}

	@Test
	public void hardAiPlaysEachTurnOnceAndHandsBack() {
		// Buttons 3 four times and 9 three times give difficulty 3, which the next line checks,
		// and the largest map.
		GameDriver d = playOneEnemy(3, 3, 3, 3, 9, 9, 9);
		assertEquals(3, d.game.getLevelConfig().getDifficulty());
		for (int round = 1; round <= 4; round++) {
			nextHumanTurn(d);
			if (d.state() != 3) {
				return; // the AI won, as nextHumanTurn checked
			}
			// One AI turn between two of the human's, and the human's turn lasts until the human ends it.
			assertEquals(round + 1, d.game.getBattle().getTurns().getRound());
			// Eight idle seconds must not pass the turn on, since the human's turn lasts until it
			// is ended.
			GameDriver.step(8f);
			assertEquals(0, d.game.getBattle().getCurrentTeam().getPlayerId());
		}
	}

	private static android.media.SoundPool soundPool(GameDriver d) {
		try {
			// SoundManager's field named soundPool is read by reflection; a missing field fails
			// the test with an AssertionError.
			java.lang.reflect.Field f = com.zentador.blitzwars.core.SoundManager.class.getDeclaredField("soundPool");
			f.setAccessible(true);
			return (android.media.SoundPool) f.get(d.game.getSoundManager());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
