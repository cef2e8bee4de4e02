package com.zentador.blitzwars.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.zentador.blitzwars.GameDriver;
import com.zentador.blitzwars.R;
import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.settings.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattleJobsTest {

	/** Taps the middle of button id of the current screen, where the screen placed it. */
	private static void press(GameDriver d, int id) {
		LevelButton b = d.game.getGameState().getState(d.state()).getButton(id);
		d.tap(b.sceneX() + b.c_() / 2, b.sceneY() + b.d_() / 2);
	}

	/** Start Game, settings: one enemy and the given setting buttons, Next, then the welcome page's validate. */
	private static GameDriver playOneEnemy(int... settings) {
		GameDriver d = GameDriver.start();
		press(d, 1);
		GameDriver.step(2f);
		assertEquals(2, d.state());
		for (int i = 0; i < 6; i++) {
			press(d, 5);
		}
		for (int id : settings) {
			press(d, id);
		}
		press(d, 12);
		press(d, 13);
		GameDriver.step(6f);
		assertEquals(13, d.state());
		press(d, 0);
		GameDriver.step(2f);
		assertEquals(3, d.state());
		return d;
	}

	/** Screen position of a territory's shown troop sprite through the camera. */
	private static float[] screenOf(GameDriver d, Territory t) {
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
		return p[0] > 20 && p[0] < 940 && p[1] > 20 && p[1] < 500 && !(p[0] < 320 && p[1] > 360);
	}

	/**
	 * Brings two territories into view and touches down on the first one's troops until the squad
	 * is selected (a user taps again when a tap misses); returns the touch point, or null.
	 */
	private static float[] select(GameDriver d, Territory from, Territory to) {
		d.game.getCamera().moveTowards((from.getTerritoryData().getX() + to.getTerritoryData().getX()) / 2,
				(from.getTerritoryData().getY() + to.getTerritoryData().getY()) / 2);
		GameDriver.step(2f);
		for (int i = 0; i < 3; i++) {
			float[] a = screenOf(d, from);
			if (!onMap(a)) {
				return null;
			}
			d.touch(MotionEvent.ACTION_DOWN, a[0], a[1]);
			if (d.game.getBattle().getTouch().isSquadActive()) {
				return a;
			}
			d.touch(MotionEvent.ACTION_UP, a[0], a[1]);
			GameDriver.step(0.5f);
		}
		return null;
	}

	/** Drags from a territory's troops to another's when both show on the map, then lets the action play out. */
	private static boolean drag(GameDriver d, Territory from, Territory to) {
		float[] a = select(d, from, to);
		if (a == null) {
			return false;
		}
		float[] b = screenOf(d, to);
		if (!onMap(b)) {
			d.touch(MotionEvent.ACTION_UP, a[0], a[1]);
			return false;
		}
		d.touch(MotionEvent.ACTION_MOVE, b[0], b[1]);
		d.touch(MotionEvent.ACTION_UP, b[0], b[1]);
		// The end button slides back once the fight is over.
		LevelButton end = d.game.getGameState().getState((byte) 3).getButton(0);
		for (int i = 0; i < 60 && d.state() == 3 && (d.game.getBattle().getTouch().isAnimating() || end.sceneY() > 527); i++) {
			GameDriver.step(1f);
		}
		return true;
	}

	private static int troops(BasePlayer p) {
		int sum = 0;
		for (Territory t : p.getUnits()) {
			sum += t.getTroopCount();
		}
		return sum;
	}

	/** The human attacks an enemy neighbour once from any own territory that can. */
	private static boolean humanAttacks(GameDriver d) {
		Battle battle = d.game.getBattle();
		for (Territory t : new java.util.ArrayList<Territory>(battle.getTeam(0).getUnits())) {
			for (int n : t.getUnitIds()) {
				Territory e = battle.getMap().getTerritory(n);
				if (n != 0 && e.getOwner() != battle.getTeam(0) && t.getTroopCount() > 1 && drag(d, t, e)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void matchIsSetUpFromTheSettings() {
		GameDriver d = playOneEnemy();
		Battle battle = d.game.getBattle();
		GameSettings config = d.game.getLevelConfig();
		assertEquals(1, config.getEnemyCount());
		assertEquals(2, battle.getTeamCount());
		BasePlayer human = battle.getTeam(0);
		assertEquals(d.game.getStringArray(R.array.teamNames)[config.getSeed()], human.getName());
		assertEquals(GameTables.teamColorsDark[config.getSeed()], human.getTexture());
		assertNotEquals(human.getTexture(), battle.getTeam(1).getTexture());
		for (int p = 0; p < 2; p++) {
			BasePlayer player = battle.getTeam(p);
			assertEquals(config.getTerritoriesPerPlayer(), player.getTerritoryCount());
			// Each territory starts with one unit; the rest of the budget (less one) is spread.
			assertEquals(config.getTerritoryCount(p) - 1, troops(player));
			for (Territory t : player.getUnits()) {
				assertEquals(player, t.getOwner());
				assertFalse(t.getUnitIds().isEmpty());
				for (int n : t.getUnitIds()) {
					if (n != 0) {
						assertTrue(battle.getMap().getTerritory(n).getUnitIds().contains(t.getId()));
					}
				}
			}
		}
	}

	/** The human ends each turn through the HUD's end button and a reinforcement; the AI plays alone. */
	@Test
	public void wholeMatchAgainstOneEasyAiRunsToItsEnd() {
		GameDriver d = playOneEnemy(2, 2, 2, 2, 8, 8, 8);
		Battle battle = d.game.getBattle();
		StringBuilder order = new StringBuilder();
		int last = -1, changed = 0;
		for (int i = 0; i < 1500 && d.state() != 8 && d.state() != 9; i++) {
			int current = battle.getCurrentTeam().getPlayerId();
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
				for (int a = 0; a < 10 && d.state() == 3 && humanAttacks(d); a++) {
					// up to ten attacks a turn
				}
				if (d.state() != 3) {
					break;
				}
				press(d, 0);
				GameDriver.step(1f);
				assertEquals(5, d.state());
				// Validate alone finishes when the screen offers nothing; otherwise the first option it
				// offers: reinforcement, transport or production.
				press(d, 4);
				for (int option = 0; option < 3 && d.state() == 5; option++) {
					press(d, option);
					press(d, 4);
				}
			}
			GameDriver.step(1f);
		}
		assertTrue(order + " state " + d.state() + " turn " + battle.getCurrentTeam().getPlayerId() + " territories "
				+ battle.getTeam(0).getTerritoryCount() + "/" + battle.getTeam(1).getTerritoryCount() + " busy " + battle.getTouch().isAnimating() + " last change " + changed,
				d.state() == 8 || d.state() == 9);
		assertTrue(order.toString().startsWith("01"));
		assertFalse(order.toString().contains("00") || order.toString().contains("11"));
		// The game music gives way to the one-shot win or lose music.
		java.util.List<org.andengine.a.b.a_2> musics = d.activity.s().getMusics();
		org.andengine.a.b.a_2 music = musics.get(musics.size() - 1);
		assertTrue(music.j());
		assertFalse(music.isLooping());
		GameDriver.step(6f);
		assertEquals(11, d.state());
		assertTrue(d.game.getSettings().getScores().contains(battle.getStats()));
	}

	/** All texts under an entity, depth first. */
	private static String texts(org.andengine.c.a_2 e) {
		StringBuilder b = new StringBuilder();
		if (e instanceof org.andengine.c.f.b_2) {
			b.append(((org.andengine.c.f.b_2) e).getText()).append('|');
		}
		for (org.andengine.c.a_2 c : e.getChildren()) {
			b.append(texts(c));
		}
		return b.toString();
	}

	/** First own territory with more than one troop and a neighbour with room, owned (or not) by the human. */
	private static Territory[] pair(Battle battle, boolean ownNeighbour) {
		for (Territory t : battle.getTeam(0).getUnits()) {
			for (int n : t.getUnitIds()) {
				Territory e = battle.getMap().getTerritory(n);
				if (n != 0 && t.getTroopCount() > 1 && (e.getOwner() == battle.getTeam(0)) == ownNeighbour && e.getRecruitable() > 0) {
					return new Territory[] { t, e };
				}
			}
		}
		return null;
	}

	@Test
	public void tapOnATerritoryShowsItsInformationInTheHud() {
		GameDriver d = playOneEnemy();
		Battle battle = d.game.getBattle();
		Territory enemy = battle.getTeam(1).getUnits().get(0);
		d.game.getCamera().moveTowards(enemy.getTerritoryData().getX(), enemy.getTerritoryData().getY());
		GameDriver.step(2f);
		float[] p = d.game.getCamera().g(enemy.getTerritoryData().getX(), enemy.getTerritoryData().getY());
		d.tap(p[0], p[1]);
		GameDriver.step(3f);
		String hud = texts(d.game.getGameState().getState((byte) 3));
		assertTrue(hud, hud.contains(battle.getTeam(1).getName().toUpperCase()));
	}

	@Test
	public void dragTowardAnEnemyPreviewsTheWinChanceThenFights() {
		GameDriver d = playOneEnemy();
		Battle battle = d.game.getBattle();
		Territory[] p = pair(battle, false);
		Territory from = p[0], to = p[1];
		BasePlayer enemy = to.getOwner();
		int a = from.getTroopCount(), b = to.getTroopCount();
		int kills = battle.getStats().getKills(), misses = battle.getStats().getMisses();
		assertTrue(select(d, from, to) != null);
		float[] t = screenOf(d, to);
		d.touch(MotionEvent.ACTION_MOVE, t[0], t[1]);
		// The arrow shows the chance from the table the fight uses.
		assertTrue(battle.getHud().P());
		String chance = battle.getHud().formatProbability(GameTables.hitChances[a - 1][b - 1]);
		assertTrue(texts(battle.getHud()).contains(chance));
		d.touch(MotionEvent.ACTION_UP, t[0], t[1]);
		for (int i = 0; i < 60 && (battle.getTouch().isAnimating() || from.getTroopCount() == a); i++) {
			GameDriver.step(1f);
		}
		GameDriver.step(3f);
		assertEquals(1, from.getTroopCount());
		if (to.getOwner() == battle.getTeam(0)) {
			// Won: all but one move in, and the territory counts for the human.
			assertEquals(a - 1, to.getTroopCount());
			assertEquals(kills + 1, battle.getStats().getKills());
		} else {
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
	public void transferMovesTroopsToAnOwnNeighbourOnceATurn() {
		GameDriver d = playOneEnemy();
		Battle battle = d.game.getBattle();
		Territory[] p = pair(battle, true);
		int a = p[0].getTroopCount(), sum = a + p[1].getTroopCount();
		assertTrue(drag(d, p[0], p[1]));
		GameDriver.step(5f);
		// The moved troops leave one behind and arrive whole.
		assertEquals(sum, p[0].getTroopCount() + p[1].getTroopCount());
		assertTrue(p[0].getTroopCount() < a);
		// A second transfer in the same turn is refused.
		int back = p[1].getTroopCount();
		drag(d, p[1], p[0]);
		GameDriver.step(5f);
		assertEquals(back, p[1].getTroopCount());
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
				((com.zentador.blitzwars.screens.ReinforcementScreen) d.game.getGameState().getState((byte) 5)).getInfo();
		int offered = Math.min(region.getBorderStrength(), region.getCount());
		assertTrue(offered > 0);
		press(d, 0);
		press(d, 4);
		for (int i = 0; i < 30 && battle.getCurrentTeam() == human; i++) {
			GameDriver.step(1f);
		}
		assertEquals(before + offered, troops(human));
		assertEquals(1, battle.getCurrentTeam().getPlayerId());
		assertEquals(3, d.state());
	}

	@Test
	public void radarTapCentresTheCameraAndItsBoxFollows() {
		GameDriver d = playOneEnemy();
		GameSettings config = d.game.getLevelConfig();
		com.zentador.blitzwars.battle.hud.OutlineBox box = d.game.getBattle().getMap().getTurnController().getFrame();
		String before = sizes(box);
		// The radar sits at the bottom left of the screen, 306 by 270; its middle is (153, 135) on it.
		d.tap(153, 640 - 270 + 140);
		GameDriver.step(4f);
		// The camera's approach stops once it slows to under a unit a frame, a few units short.
		assertEquals(config.getMapScale() / 306 * 153, d.game.getCamera().k(), 20f);
		assertEquals(config.getMapOffset() / 270 * 140, d.game.getCamera().l(), 20f);
		assertNotEquals(before, sizes(box));
	}

	private static String sizes(org.andengine.c.a_2 e) {
		StringBuilder b = new StringBuilder();
		for (org.andengine.c.a_2 c : e.getChildren()) {
			if (c instanceof org.andengine.c.d.Shape) {
				b.append(((org.andengine.c.d.Shape) c).c_()).append(',').append(c.f_()).append(';');
			}
		}
		return b.toString();
	}

	/** Ends the human's turn with a reinforcement and waits for the human's next turn. */
	private static void nextHumanTurn(GameDriver d) {
		press(d, 0);
		GameDriver.step(1f);
		press(d, 0);
		press(d, 4);
		LevelButton end = d.game.getGameState().getState((byte) 3).getButton(0);
		GameDriver.step(2f);
		for (int i = 0; i < 300 && (d.game.getBattle().getCurrentTeam().getPlayerId() != 0 || end.sceneY() > 527); i++) {
			GameDriver.step(1f);
		}
		assertEquals(0, d.game.getBattle().getCurrentTeam().getPlayerId());
	}

	@Test
	public void cameraScrollsOnTheHumansNextTurnAndDoubleTapZoomsUpToItsBound() {
		GameDriver d = playOneEnemy();
		nextHumanTurn(d);
		org.andengine.b.a.c camera = d.game.getCamera();
		// A drag on the map, not starting on a squad, scrolls the view the other way (at most one
		// way is blocked by the map's edge).
		float x = camera.k();
		d.touch(MotionEvent.ACTION_DOWN, 480, 200);
		assertFalse(d.game.getBattle().getTouch().isSquadActive());
		d.touch(MotionEvent.ACTION_MOVE, 440, 200);
		float x1 = camera.k();
		d.touch(MotionEvent.ACTION_MOVE, 520, 200);
		d.touch(MotionEvent.ACTION_UP, 520, 200);
		assertTrue(x1 > x || camera.k() < x1);
		// Each double tap zooms in by 0.5, never past 1.5.
		for (int i = 0; i < 4; i++) {
			float zoom = camera.t();
			d.tap(480, 200);
			d.tap(480, 200);
			assertEquals(Math.min(zoom + 0.5f, 1.5f), camera.q(), 0.02f);
			GameDriver.step(2f);
		}
	}

	@Test
	public void constructionBuildsAFactoryWhereTheFactoryIsDropped() {
		// The largest map gives each player many building sites.
		GameDriver d = playOneEnemy(9, 9, 9);
		press(d, 0);
		GameDriver.step(1f);
		com.zentador.blitzwars.screens.ReinforcementScreen screen =
				(com.zentador.blitzwars.screens.ReinforcementScreen) d.game.getGameState().getState((byte) 5);
		Territory site = screen.getInfo().getPendingTerritories().get(0);
		int batches = screen.getConstructionBatches();
		assertTrue(batches > 0);
		press(d, 3);
		press(d, 4);
		GameDriver.step(2f);
		assertEquals(6, d.state());
		// The building sites show while the player builds.
		assertTrue(site.getMoveArmy().P());
		// Take the factory from the screen's empty slot and drop it on the site.
		LevelButton slot = d.game.getGameState().getState((byte) 6).getButton(1);
		d.touch(MotionEvent.ACTION_DOWN, slot.sceneX() + slot.c_() / 2, slot.sceneY() + slot.d_() / 2);
		org.andengine.c.d.Shape marker = site.getMoveArmy();
		float[] p = d.game.getCamera().g(marker.sceneX() + marker.c_() / 2, marker.sceneY() + marker.d_() / 2);
		d.touch(MotionEvent.ACTION_MOVE, p[0], p[1]);
		d.touch(MotionEvent.ACTION_UP, p[0], p[1]);
		GameDriver.step(2f);
		assertTrue(site.isMoving());
		assertFalse(site.isAttackable());
		if (batches == 1) {
			// The last factory leads back to the reinforcement screen, with the sites hidden again.
			assertEquals(5, d.state());
			for (Territory t : screen.getInfo().getPendingTerritories()) {
				assertFalse(t.getMoveArmy().P());
			}
		}
	}

	@Test
	public void hardAiPlaysEachTurnOnceAndHandsBack() {
		GameDriver d = playOneEnemy(3, 3, 3, 3, 9, 9, 9);
		assertEquals(3, d.game.getLevelConfig().getDifficulty());
		for (int round = 1; round <= 4 && d.state() == 3; round++) {
			nextHumanTurn(d);
			// One AI turn between two of the human's, and the human's turn lasts until the human ends it.
			assertEquals(round, d.game.getBattle().getTurns().getRound());
			GameDriver.step(8f);
			assertEquals(0, d.game.getBattle().getCurrentTeam().getPlayerId());
		}
	}

	private static android.media.SoundPool soundPool(GameDriver d) {
		try {
			java.lang.reflect.Field f = com.zentador.blitzwars.core.SoundManager.class.getDeclaredField("soundPool");
			f.setAccessible(true);
			return (android.media.SoundPool) f.get(d.game.getProgress());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
