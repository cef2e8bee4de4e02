/*
 * Animates a scripted fight for tutorial page 4. It has two tanks with shot animations, a "vs"
 * panel with per-side counters and scores, and two bars whose shared border shifts with the score
 * difference. setup builds everything, including cycleTimer. onPrepare resets texts, bars and
 * scores and sets barScale to 11, and clearChildren restarts the cycle at round 0.
 * Tutorial4CycleListener then calls applyRoll alternately for player and enemy, and
 * Tutorial4ResetListener calls resetRound to replay it. roundCount, playerTurn, the shots and
 * cycleTimer are package-private because those listeners use them.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.menu.StatisticsScreen;
import org.andengine.c.e.a_2;
import org.andengine.c.f.b_2;

public class Tutorial4Screen extends StatisticsScreen {
	private org.andengine.c.e.f playerTank;
	a_2 playerShot;
	private org.andengine.c.e.f enemyTank;
	a_2 enemyShot;
	private org.andengine.c.b.b background;
	private org.andengine.c.b.b leftBarBackground;
	private org.andengine.c.b.a_2 leftBar;
	private org.andengine.c.b.a_2 rightBar;
	int roundCount;
	boolean playerTurn;
	private int barY;
	private b_2 playerCountText;
	private b_2 enemyCountText;
	private b_2 playerScoreText;
	private b_2 enemyScoreText;
	private b_2 versusText;
	private float centerX;
	private float leftBarX;
	private int rightBarX;
	/**
	 * Fixed rolls indexed by round 0 to 3. The player totals 5+4+5+3 = 17 and the enemy 3+6+4+1 =
	 * 14, so each replay ends the same way.
	 */
	private final byte[] playerRolls = new byte[] { 5, 4, 5, 3 };
	private final byte[] enemyRolls = new byte[] { 3, 6, 4, 1 };
	private int playerScore;
	private int enemyScore;
	private int barScale;
	org.andengine.b.b.b.b cycleTimer;
	private boolean ready;
	private org.andengine.c.e.e barShade;

	public Tutorial4Screen(GameContext game, int level) {
		super(game, 4);
		setup(level);
	}

	/**
	 * roll is the round index from roundCount, not a roll value. The counter shows entries left
	 * including this one, "4" at round 0 and "1" at round 3. The score adds the scripted value for
	 * that round, and the text is re-placed about -93 or 93 using half its c_().
	 */
	void applyRoll(boolean player, int roll) {
		if (player) {
			playPlayerShot();
			playerCountText.a(Integer.toString(playerRolls.length - roll));
			playerCountText.a(-40f - playerCountText.c_() / 2, 20);

			playerScore += playerRolls[roll];
			playerScoreText.a("" + playerScore);
			playerScoreText.a(-93f - playerScoreText.c_() / 2, 32);
		} else {
			playEnemyShot();
			enemyCountText.a(Integer.toString(enemyRolls.length - roll));
			enemyCountText.a(40f - enemyCountText.c_() / 2, 20);

			enemyScore += enemyRolls[roll];
			enemyScoreText.a("" + enemyScore);
			enemyScoreText.a(93f - enemyScoreText.c_() / 2, 32);
		}
		// Both sides call updateBars, so the border moves after every roll, player or enemy.
		updateBars();
	}

	private void setup(int level) {
		setTitle(game.getString(R.string.tutorial_title_4) + " " + this.page + "/" + (level - 1));
		setBody(game.getString(R.string.tutorial_4));

		centerX = 0;
		leftBarX = -166f;
		rightBarX = 165;
		barY = 80;

		// Create the background
		background = new org.andengine.c.b.b(0, 0, 190, 100, game.getEngine());
		background.b(0f, 0f, 0f);
		background.a(0f, 0f);
		background.i(false);

		leftBarBackground = new org.andengine.c.b.b(0, 0, 190, 100, game.getEngine());
		leftBarBackground.b(0f, 0f, 0f);
		leftBarBackground.a(0f, 0f);
		leftBarBackground.i(false);

		versusText = game.getTextFactory().createSizedText("vs", 2, "displayFont");
		versusText.b(0.8f, 0.8f, 0.8f);
		versusText.a(-versusText.c_() / 2, 20);

		playerCountText = game.getTextFactory().createSizedText("", 2, "menuFont");
		playerCountText.b(0.8f, 0.8f, 0.8f);

		enemyCountText = game.getTextFactory().createSizedText("", 2, "menuFont");
		enemyCountText.b(0.8f, 0.8f, 0.8f);

		playerScoreText = game.getTextFactory().createSizedText("", 2, "unitFont");
		playerScoreText.b(1f, 1f, 1.0f);

		enemyScoreText = game.getTextFactory().createSizedText("", 2, "unitFont");
		enemyScoreText.b(1f, 1f, 1.0f);

		// leftBar spans leftBarX to centerX and rightBar spans centerX to rightBarX, both at barY.
		// updateBars later moves the shared end.
		leftBar = new org.andengine.c.b.a_2(leftBarX, barY, centerX, barY, 30, game.getEngine());
		rightBar = new org.andengine.c.b.a_2(centerX, barY, rightBarX, barY, 30, game.getEngine());

		barShade = game.getTextures().createPlainSprite("fightAnimationBarShade");
		barShade.i(false);
		barShade.a(-168.0f, 67);

		background.c(versusText);
		background.c(playerCountText);
		background.c(enemyCountText);
		background.c(playerScoreText);
		background.c(enemyScoreText);
		background.c(leftBar);
		background.c(rightBar);
		background.c(barShade);
		// ready is set before anything is attached and is not read in the shown code.
		ready = true;
		attachToOverlay(leftBarBackground, 140.0f, 50.0f);
		attachToOverlay(background, 330.0f, 50.0f);

		// Create the shooting tanks
		playerTank = game.getTextures().createSprite("tank1");
		playerTank.b(1);
		playerShot = game.getTextures().createAnimatedSprite("shot1");
		playerShot.a(GameTables.tankMissileX[1][1], GameTables.tankMissileY[4][4] - 100.0f);
		playerShot.h(2.0f);
		playerShot.i(100.0f);
		playerShot.g(GameTables.tankMissileRotation[1][1]);
		playerShot.a_(false);
		playerShot.i(false);

		enemyTank = game.getTextures().createSprite("tank4");
		enemyTank.b(4);
		enemyShot = game.getTextures().createAnimatedSprite("shot1");
		enemyShot.a(GameTables.tankMissileX[4][4], GameTables.tankMissileY[4][4] - 100.0f);
		enemyShot.h(2.0f);
		enemyShot.i(100.0f);
		enemyShot.g(GameTables.tankMissileRotation[4][4]);
		enemyShot.a_(false);
		enemyShot.i(false);

		playerTank.c(playerShot);
		enemyTank.c(enemyShot);

		playerTank.j(0.6f);
		enemyTank.j(0.6f);
		attachToOverlay(playerTank, 140f - playerTank.r(), -85);
		attachToOverlay(enemyTank, 440f, -85);

		// cycleTimer is only built here. clearChildren later calls a_() on it and passes it to a.
		cycleTimer = new org.andengine.b.b.b.b(1.5f, true, new Tutorial4CycleListener(this));
	}

	private void updateBars() {
		// The meeting point of the two bars moves with the score difference
		float border = ((leftBarX + playerScore * barScale) / 2f + (rightBarX - enemyScore * barScale) / 2);
		// With barScale 11 at the end, (-166 + 17*11)/2f = 10.5. (165 - 14*11)/2 uses int
		// arithmetic, so 11/2 = 5, and the border is 15.5. With both scores 0 it is -83 + 82 = -1.
		leftBar.a(leftBarX, barY, border, barY);
		rightBar.a(border, barY, rightBarX, barY);
	}

	private void playPlayerShot() {
		playerShot.j(false);
		// j(false) is called before the animation starts. The listener calls j(true) and a_(false)
		// in its single-argument callback.
		playerShot.a(GameTables.missileFrameDurations, false, new Tutorial4PlayerShotListener(this));
	}

	private void playEnemyShot() {
		enemyShot.j(false);
		enemyShot.a(GameTables.missileFrameDurations, false, new Tutorial4EnemyShotListener(this));
	}

	@Override
	public void clearChildren() {
		super.clearChildren();
		// Restart the shooting cycle from the first round
		Y();
		// playerTurn true and roundCount 0 make the first cycle callback apply playerRolls[0].
		playerTurn = true;
		roundCount = 0;
		cycleTimer.a_();
		a(cycleTimer);
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
		// Counters start at the array length, 4, the same value applyRoll shows for round 0.
		playerCountText.a(Integer.toString(playerRolls.length));
		enemyCountText.a(Integer.toString(enemyRolls.length));
		playerCountText.a(-40f - playerCountText.c_() / 2, 20);
		enemyCountText.a(40f - enemyCountText.c_() / 2, 20);
		playerCountText.a(game.getBattle().getTeam(0).getAlternateTexture());
		enemyCountText.a(game.getBattle().getTeam(1).getAlternateTexture());

		leftBar.a(game.getBattle().getTeam(0).getTexture());
		rightBar.a(game.getBattle().getTeam(1).getTexture());
		leftBar.a(leftBarX, barY, centerX, barY);
		rightBar.a(centerX, barY, rightBarX, barY);
		playerScoreText.a("0");
		playerScoreText.a(-93f - playerScoreText.c_() / 2, 32);
		playerScoreText.a(leftBar.U());
		enemyScoreText.a("0");
		enemyScoreText.a(93f - enemyScoreText.c_() / 2, 32);
		enemyScoreText.a(rightBar.U());
		playerScore = 0;
		enemyScore = 0;

		// barScale is assigned only here and in resetRound. Until onPrepare runs it is 0, and
		// updateBars would then ignore the scores.
		barScale = 11;
	}

	/**
	 * Mirrors the value resets in onPrepare without reapplying textures or re-placing the score
	 * texts. It runs from Tutorial4ResetListener between its calls to cycleTimer.a_() and the
	 * screen's a.
	 */
	public void resetRound() {
		playerTurn = true;
		roundCount = 0;
		playerCountText.a(Integer.toString(playerRolls.length));
		enemyCountText.a(Integer.toString(enemyRolls.length));
		leftBar.a(leftBarX, barY, centerX, barY);
		rightBar.a(centerX, barY, rightBarX, barY);
		playerScoreText.a("0");
		enemyScoreText.a("0");
		playerScore = 0;
		enemyScore = 0;
		barScale = 11;
	}
}
