/*
 * Drives the game through its screens under Robolectric. Each test starts its own GameDriver,
 * presses screen buttons by index or sends keys, and advances time with GameDriver.step. It then
 * checks the state number from d.state() and the texts shown on that state's entity tree. The
 * helpers only read what is on screen: texts walks the visible entities, counters collects the
 * ScoreCounter rows of state 11, and lastMusic asks whether the newest music made by the engine's
 * music manager is playing. States met here are 0 title, 1 options, 2 new-game settings, 3 play, 4
 * wait, 7 pause, 8 victory, 9 defeat, 10 high scores, 11 statistics, and 13 to 26 the welcome and
 * tutorial pages.
 */
package com.zentador.blitzwars.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zentador.blitzwars.GameDriver;
import com.zentador.blitzwars.R;
import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.core.SoundManager;
import com.zentador.blitzwars.core.Stats;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.ScoreCounter;
import com.zentador.blitzwars.scenes.MatchScene;
import com.zentador.blitzwars.settings.GameSettings;
import com.zentador.blitzwars.settings.UnitCounts;
import com.zentador.blitzwars.storage.model.HighScoreTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu and screen jobs, each from the launcher, by touching buttons where the screens place them. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	/**
	 * Reads the button from the screen of the current state, so an id means something only for
	 * that screen; the same id is a different button on the title, settings or pause screen.
	 */
	private static LevelButton button(GameDriver d, int id) {
		return d.game.getGameState().getState(d.state()).getButton(id);
	}

	/** The texts shown under an entity (visible all the way down). */
	private static List<String> texts(a_2 e) {
		List<String> out = new ArrayList<>();
		// A hidden entity returns nothing for its whole subtree, so a text counts only when it and
		// every ancestor pass P().
		if (!e.P()) return out;
		// Texts are collected depth first, parent before children, so the list follows the order
		// of the entity tree.
		if (e instanceof b_2) out.add(((b_2) e).getText().toString());
		for (a_2 c : e.getChildren()) out.addAll(texts(c));
		return out;
	}

	private static List<String> screenTexts(GameDriver d, int state) {
		return texts(d.game.getGameState().getState((byte) state));
	}

	/** Quick battle from the title: wait screen, match, welcome page. */
	private static void quickBattle(GameDriver d) {
		// From the title, button 0 opens the wait screen; three seconds cover its two-second wait,
		// so callers continue from welcome page 13.
		d.press(0);
		GameDriver.step(3f);
		assertEquals(13, d.state());
	}

	private static String lastMusic(GameDriver d) {
		// The manager keeps every music in creation order, so the last entry is the newest track;
		// null means that track is not playing, even if an older one still is.
		List<org.andengine.a.b.a_2> m = d.activity.s().getMusics();
		org.andengine.a.b.a_2 last = m.get(m.size() - 1);
		return last.j() ? last.getName() : null;
	}

	@Test
	public void titleButtonsShowTheirDescriptionAndOpenTheirScreens() {
		GameDriver d = GameDriver.start();
		String[] descriptions = d.game.getStringArray(R.array.titleScreen_descriptions);
		for (int id = 0; id < 6; id++) {
			LevelButton b = button(d, id);
			// A touch down with no release inside each of the six title buttons must show that
			// button's entry from titleScreen_descriptions while the state stays 0.
			d.touch(MotionEvent.ACTION_DOWN, b.sceneX() + b.c_() / 2, b.sceneY() + b.d_() / 2);
			assertEquals(0, d.state());
			assertTrue(screenTexts(d, 0).contains(descriptions[id]));
		}
		// Each pair is a title button and the state it opens; every screen is left by its button 0
		// except state 10, whose way back is button 6. For {2, 10}: press 2 gives 10, and press 6
		// returns to 0.
		int[][] opens = {{1, 2}, {2, 10}, {3, 1}, {6, 12}};
		for (int[] o : opens) {
			d.press(o[0]);
			assertEquals(o[1], d.state());
			d.press(o[1] == 10 ? 6 : 0);
			assertEquals(0, d.state());
		}
	}

	@Test
	public void quickBattleWaitsTwoSecondsWithAHintThenBuildsTheMatchAndWelcomes() {
		GameDriver d = GameDriver.start();
		d.press(0);
		assertEquals(4, d.state());
		List<String> hints = Arrays.asList(d.game.getStringArray(R.array.waitScreen_hints));
		assertTrue(screenTexts(d, 4).stream().anyMatch(hints::contains));
		assertNull(d.game.getMatchScene());
		// The match is built during the wait: after one second the engine already shows the
		// MatchScene while the state is still 4, and only the next second moves to welcome page
		// 13.
		GameDriver.step(1f);
		assertTrue(d.activity.m().getScene() instanceof MatchScene);
		assertEquals(4, d.state());
		GameDriver.step(1f);
		assertEquals(13, d.state());
		GameSettings s = d.game.getLevelConfig();
		assertEquals(s.getEnemyCount() + 1, d.game.getBattle().countAlive());
	}

	@Test
	public void settingsKeepTheirRulesAndNextStartsAMatchWithThem() {
		GameDriver d = GameDriver.start();
		GameSettings s = d.game.getLevelConfig();
		d.press(1);
		assertEquals(2, d.state());
		// Five presses each way reach both ends of the difficulty range, 0 and 3; nine presses of
		// 5 stop at one enemy, and four presses of 8 stop at map size 0.
		for (int i = 0; i < 5; i++) d.press(2);
		assertEquals(0, s.getDifficulty());
		for (int i = 0; i < 5; i++) d.press(3);
		assertEquals(3, s.getDifficulty());
		for (int i = 0; i < 9; i++) d.press(5);
		assertEquals(1, s.getEnemyCount());
		for (int i = 0; i < 4; i++) d.press(8);
		assertEquals(0, s.getMapSize());
		// Three enemies on the smallest map: one more enlarges the map first.
		d.press(6); d.press(6); d.press(6);
		assertEquals(4, s.getEnemyCount());
		assertEquals(1, s.getMapSize());
		// Back to the smallest map with more than three enemies brings them down to three.
		d.press(8);
		assertEquals(3, s.getEnemyCount());
		assertEquals(0, s.getMapSize());
		// Three presses take the map from 0 to 3; the fourth is held at the top.
		d.press(9); d.press(9); d.press(9); d.press(9);
		assertEquals(3, s.getMapSize());
		// Six more enemies from three would make nine, but the largest map stops them at eight,
		// which the settings row shows after a newline.
		for (int i = 0; i < 6; i++) d.press(6);
		assertEquals(8, s.getEnemyCount());
		assertTrue(screenTexts(d, 2).stream().anyMatch(t -> t.endsWith("\n8")));
		int colour = s.getColorIndex();
		// Button 11 steps the colour back one of twelve, as (colour + 11) % 12, so 0 becomes 11;
		// twelve presses of 12 go once round and end where they began.
		d.press(11);
		int chosen = s.getColorIndex();
		assertEquals((colour + 11) % 12, chosen);
		for (int i = 0; i < 12; i++) d.press(12);
		assertEquals(chosen, s.getColorIndex());
		d.press(13);
		assertEquals(4, d.state());
		GameDriver.step(3f);
		assertEquals(13, d.state());
		Battle battle = d.game.getBattle();
		// Eight enemies plus the player make nine teams alive. The player's team takes the team
		// name of the chosen colour, and the difficulty set here reaches the battle's config.
		assertEquals(9, battle.countAlive());
		assertEquals(d.game.getStringArray(R.array.teamNames)[chosen], battle.getTeam(0).getName());
		assertEquals(3, battle.getConfig().getDifficulty());
	}

	@Test
	public void optionsChangeTheLevelsAndKeepThemAcrossARestart() {
		GameDriver d = GameDriver.start();
		UnitCounts c = d.game.getOptions();
		int music = c.getMusicLevel(), sound = c.getSoundLevel();
		int player = c.getPlayerAnimationLevel(), ai = c.getAiAnimationLevel();
		// The four option presses must lower music and sound by one, raise the player's animation
		// level but never above 3, and lower the AI's but never below 0.
		d.press(3);
		assertEquals(1, d.state());
		d.press(5);
		d.press(2);
		d.press(9);
		d.press(11);
		assertEquals(music - 1, c.getMusicLevel());
		assertEquals(sound - 1, c.getSoundLevel());
		assertEquals(Math.min(3, player + 1), c.getPlayerAnimationLevel());
		assertEquals(Math.max(0, ai - 1), c.getAiAnimationLevel());
		String[] names = d.game.getStringArray(R.array.optionsScreen_AnimationLevelNames);
		// The player's animation row ends with that level's name, indexed into
		// optionsScreen_AnimationLevelNames.
		assertTrue(screenTexts(d, 1).stream().anyMatch(t -> t.endsWith("\n" + names[c.getPlayerAnimationLevel()])));
		d.press(0);
		assertEquals(0, d.state());

		d.activity.finish();
		GameDriver again = GameDriver.start();
		UnitCounts k = again.game.getOptions();
		assertEquals(music - 1, k.getMusicLevel());
		assertEquals(sound - 1, k.getSoundLevel());
		assertEquals(Math.min(3, player + 1), k.getPlayerAnimationLevel());
		assertEquals(Math.max(0, ai - 1), k.getAiAnimationLevel());
	}

	@Test
	public void tutorialPagesTurnBothWaysAndLeadIntoPlay() {
		GameDriver d = GameDriver.start();
		quickBattle(d);
		BasePlayer human = d.game.getBattle().getTeam(0);
		// The welcome page fills $0, $1 and $2 of welcome_team with the team's name, strength and
		// territory count.
		assertTrue(screenTexts(d, 13).contains(d.game.getString(R.string.welcome_team).replace("$0", human.getName())
				.replace("$1", "" + human.getStrength()).replace("$2", "" + human.getTerritoryCount())));
		// On these pages button 1 turns forward and button 0 turns back; 0 on page 14 returns to
		// welcome 13.
		d.press(1);
		assertEquals(14, d.state());
		d.press(0);
		assertEquals(13, d.state());
		// States 14 to 26 are tutorial pages 1 to 13, with n = state − 13; state 20, for example,
		// must show tutorial_title_7 followed by " 7/13".
		for (int page = 14; page <= 26; page++) {
			d.press(1);
			assertEquals(page, d.state());
			int n = page - 13;
			String title = d.activity.getString(d.activity.getResources().getIdentifier("tutorial_title_" + n, "string", d.activity.getPackageName()));
			assertTrue(screenTexts(d, page).contains(title + " " + n + "/13"));
		}
		// Button 0 and the back key each turn one page back, from 26 to 25 and then to 24; three
		// presses forward then pass 25 and 26 and leave the last page for play, state 3.
		d.press(0);
		assertEquals(25, d.state());
		d.key(KeyEvent.KEYCODE_BACK);
		assertEquals(24, d.state());
		d.press(1); d.press(1); d.press(1);
		assertEquals(3, d.state());
	}

	@Test
	public void pauseResumesOpensOptionsAndAbortsToTheStatistics() {
		GameDriver d = GameDriver.start();
		quickBattle(d);
		// Button 0 on the welcome page skips the tutorial and goes straight into play.
		d.press(0);
		assertEquals(3, d.state());
		String gameMusic = lastMusic(d);
		assertNotNull(gameMusic);
		// Pausing stops the newest track, so lastMusic gives null. Resuming, or the back key's
		// pause and resume, plays the same track again.
		d.press(1);
		assertEquals(7, d.state());
		assertNull(lastMusic(d));
		d.press(0);
		assertEquals(3, d.state());
		assertEquals(gameMusic, lastMusic(d));
		d.key(KeyEvent.KEYCODE_BACK);
		assertEquals(7, d.state());
		// Options opened from the pause screen return to pause, not to the title.
		d.press(1);
		assertEquals(1, d.state());
		d.press(0);
		assertEquals(7, d.state());
		// Button 3 toggles the abort prompt, which hides button 0 while it shows. Then 3 and 4
		// confirm, end on statistics 11 with the title music, and still enter the aborted match's
		// stats in the high scores.
		d.press(3);
		assertFalse(button(d, 0).P());
		d.press(3);
		assertTrue(button(d, 0).P());
		d.press(3);
		d.press(4);
		assertEquals(11, d.state());
		String[] titles = d.game.getStringArray(R.array.musicTitles);
		assertTrue(lastMusic(d).endsWith(titles[SoundManager.MUSIC_TITLE]));
		assertTrue(d.game.getHighScores().getScores().contains(d.game.getBattle().getStats()));
	}

	@Test
	public void victoryShowsItsScreenThenTheStatisticsCountUpToTheMatch() {
		GameDriver d = GameDriver.start();
		quickBattle(d);
		d.press(0);
		Battle battle = d.game.getBattle();
		// Destroys teams 1, 2 and on through the battle's touch object until only team 0 is left;
		// t starts at 1, so team 0 is never hit.
		for (int t = 1; battle.countAlive() > 1; t++) battle.getTouch().onUnitDestroyed(battle.getTeam(t));
		GameDriver.step(1f);
		assertEquals(8, d.state());
		assertTrue(screenTexts(d, 8).contains(d.game.getString(R.string.endScreen_victory)));
		String[] titles = d.game.getStringArray(R.array.musicTitles);
		assertTrue(lastMusic(d).endsWith(titles[SoundManager.MUSIC_WIN]));
		List<org.andengine.a.b.a_2> musics = d.activity.s().getMusics();
		// Completing the win track fires its completion listener, so after a short step the title
		// music is the newest track and is playing.
		musics.get(musics.size() - 1).complete();
		GameDriver.step(0.1f);
		assertTrue(lastMusic(d).endsWith(titles[SoundManager.MUSIC_TITLE]));
		GameDriver.step(4.5f);
		assertEquals(11, d.state());
		Stats stats = battle.getStats();
		// Read on arrival, all eleven counters show 0; sixty seconds later they have counted up to
		// the match's figures.
		List<String> zeros = counters(d);
		GameDriver.step(60f);
		assertEquals(figures(stats), counters(d));
		assertEquals(Collections.nCopies(11, "0"), zeros);
		assertEquals(d.game.getBattle().getTeamCount() - 1, stats.getMultiplier());
		d.press(0);
		assertEquals(10, d.state());
	}

	@Test
	public void defeatShowsItsScreenThenTheStatistics() {
		GameDriver d = GameDriver.start();
		quickBattle(d);
		d.press(0);
		Battle battle = d.game.getBattle();
		// Destroying only team 0 ends the match in defeat, state 9.
		battle.getTouch().onUnitDestroyed(battle.getTeam(0));
		GameDriver.step(1f);
		assertEquals(9, d.state());
		assertTrue(screenTexts(d, 9).contains(d.game.getString(R.string.endScreen_defeat)));
		String[] titles = d.game.getStringArray(R.array.musicTitles);
		assertTrue(lastMusic(d).endsWith(titles[SoundManager.MUSIC_LOSE]));
		// When the lose music ends, the title music follows, and the ended track is let go.
		List<org.andengine.a.b.a_2> m = d.activity.s().getMusics();
		org.andengine.a.b.a_2 lose = m.get(m.size() - 1);
		lose.complete();
		// No step is needed here, because complete calls the listener at once.
		assertTrue(lastMusic(d).endsWith(titles[SoundManager.MUSIC_TITLE]));
		assertTrue(lose.isReleased());
		GameDriver.step(4.5f);
		assertEquals(11, d.state());
	}

	/** The match's figures in the order of the statistics rows. */
	private static List<String> figures(Stats s) {
		// Eleven figures, multiplier first and score last, in the order of the ScoreCounter rows
		// and matching the eleven zeros read before counting.
		int[] f = {s.getMultiplier(), s.getKills(), s.getDeaths(), s.getMoves(), s.getShots(), s.getHits(),
				s.getMisses(), s.getCaptures(), s.getRepairs(), s.getDeliveries(), s.getScore()};
		List<String> out = new ArrayList<>();
		for (int v : f) out.add(Integer.toString(v));
		return out;
	}

	private static List<String> counters(GameDriver d) {
		List<String> shown = new ArrayList<>();
		// Only direct children of state 11 that are ScoreCounters are read, each through texts, so
		// a hidden counter adds nothing.
		for (a_2 c : d.game.getGameState().getState((byte) 11).getChildren()) {
			if (c instanceof ScoreCounter) shown.addAll(texts(c));
		}
		return shown;
	}

	@Test
	public void highScoresListTheSavedScoresAndTheLastOneAndOpenTheirStatistics() {
		GameDriver d = GameDriver.start();
		List<Stats> played = new ArrayList<>();
		// Six aborted matches score alike: five fill the table, the sixth is only the last score.
		for (int match = 0; match < 6; match++) {
			quickBattle(d);
			d.press(0);
			d.key(KeyEvent.KEYCODE_BACK);
			d.press(3);
			d.press(4);
			assertEquals(11, d.state());
			played.add(d.game.getBattle().getStats());
			// Back from statistics gives the high scores. The first five loops go back once more
			// to the title; the sixth stays on state 10 so the screen can be read.
			d.key(KeyEvent.KEYCODE_BACK);
			assertEquals(10, d.state());
			if (match < 5) d.key(KeyEvent.KEYCODE_BACK);
		}
		HighScoreTable table = d.game.getHighScores();
		// Because the scores are equal, the first five keep their places in play order. The sixth
		// is left out of the table but is still the last inserted, the very same Stats object.
		assertEquals(played.subList(0, 5), table.getScores());
		Stats last = played.get(5);
		assertSame(last, table.getLastInserted());
		List<String> shown = screenTexts(d, 10);
		assertEquals(5, shown.stream().filter(t -> t.equals(Integer.toString(played.get(0).getScore()))).count());
		assertEquals(5, shown.stream().filter(t -> t.equals(d.game.getString(R.string.highscoreScreen_today))).count());
		assertTrue(shown.contains(d.game.getString(R.string.highscoreScreen_last) + "\n" + last.getScore()));
		// Button 0 on the high scores opens the first row's statistics, and button 5 opens those
		// of the last score.
		d.press(0);
		assertEquals(11, d.state());
		// A touch off the buttons, once the first row counts, finishes the counters at once.
		GameDriver.step(1f);
		d.tap(900, 300);
		assertEquals(figures(played.get(0)), counters(d));
		d.key(KeyEvent.KEYCODE_BACK);
		d.press(5);
		assertEquals(11, d.state());
		GameDriver.step(1f);
		d.tap(900, 300);
		assertEquals(figures(last), counters(d));
	}
}
