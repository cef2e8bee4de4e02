package com.zentador.blitzwars.battle.hud;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

import com.zentador.blitzwars.battle.unit.Unit;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.geometry.Vec2;

/**
 * FightBar shows unit counts and damage of both sides during a fight.
 */
public class FightBar extends a_2 {

  // ----------------- Constants --------------------

  /** Center x. */
  private final float centerX;

  /** Right edge. */
  private final float rightEdge;

  /** Left edge. */
  private final float leftEdge;

  /** Bar height on y-axis. */
  private final int barY;

  /** Scale factor. */
  private int scaleFactor;

  // ----------------- Members ----------------------

  /** Is the first unit on the left side? */
  private boolean leftIsFirst;

  /** Left commander. */
  private Unit leftPlayer;

  /** Right commander. */
  private Unit rightPlayer;

  /** Left commander total damage. */
  private int leftDamage;

  /** Right commander total damage. */
  private int rightDamage;

  // ----------------- System Components ------------

  /** The context. */
  private final GameContext context;

  // ----------------- Render Components ------------

  /** The background image. */
  private final org.andengine.c.e.e background;

  /** The left unit counter. */
  final b_2 leftCount;

  /** The right unit counter. */
  final b_2 rightCount;

  /** The middle vs. label. */
  final b_2 vsLabel;

  /** The left damage counter. */
  final b_2 leftDamageLabel;

  /** The right damage counter. */
  final b_2 rightDamageLabel;

  /** The inner left bar. */
  final org.andengine.c.b.a_2 leftBar;

  /** The inner right bar. */
  final org.andengine.c.b.a_2 rightBar;

  /** The shadow. */
  final org.andengine.c.e.e shade;

  // ----------------- Initialization ---------------

  public FightBar(GameContext context) {
    this.context = context;

    centerX = 0;
    // The bars span -166 to 165 around centerX 0, which is 331 units in all.
    leftEdge = -166;
    rightEdge = 165;
    barY = 80;

    background = context.getTextures().createSprite("fightAnimationBar");
    background.a(0, 0);
    background.i(false);

    vsLabel = context.getTextFactory().createSizedText("vs", 2, "displayFont");
    vsLabel.b(0.8f, 0.8f, 0.8f);
    vsLabel.a(-vsLabel.c_() / 2, 20);

    leftCount = context.getTextFactory().createSizedText("", 2, "menuFont");
    leftCount.b(0.8f, 0.8f, 0.8f);
    rightCount = context.getTextFactory().createSizedText("", 2, "menuFont");
    rightCount.b(0.8f, 0.8f, 0.8f);

    leftDamageLabel = context.getTextFactory().createSizedText("", 2, "unitFont");
    leftDamageLabel.b(1, 1, 1);
    rightDamageLabel = context.getTextFactory().createSizedText("", 2, "unitFont");
    rightDamageLabel.b(1, 1, 1);

    leftBar = new org.andengine.c.b.a_2(
        leftEdge, barY, centerX, barY,
        30, context.getEngine());
    rightBar = new org.andengine.c.b.a_2(
        centerX, barY, rightEdge, barY,
        30, context.getEngine());
    shade = context.getTextures().createSprite("fightAnimationBarShade");
    shade.i(false);
    shade.a(-168, 67);

    // These parts stay in this state until FightBarShowListener reverses it.
    vsLabel.a_(false);
    leftCount.a_(false);
    rightCount.a_(false);
    leftDamageLabel.a_(false);
    rightDamageLabel.a_(false);
    leftBar.a_(false);
    rightBar.a_(false);
    shade.a_(false);
  }

  // ----------------- Callbacks --------------------

  /**
   * Moves the split point between both bars according to the damage dealt.
   */
  private void updateSplit() {
    // Each side's damage moves its own outer edge inwards, and the split is the midpoint of the
    // two moved edges. With scaleFactor 10, left damage 5 and right damage 2, the split is
    // (-166+50)/2 + (165-20)/2 = 14.5. With scaleFactor still 0, it stays at -0.5.
    float split = (
        leftEdge + leftDamage * scaleFactor) / 2
        + (rightEdge - rightDamage * scaleFactor) / 2;

    leftBar.a(leftEdge, barY, split, barY);
    rightBar.a(split, barY, rightEdge, barY);
  }

  /**
   * Prepares and fills data for the bar.
   * @param playerA is the active player
   * @param playerB is the passive player
   * @param point is the battleground center point
   */
  public void setup(Unit playerA, Unit playerB, Vec2 point) {
    // playerA is drawn on the left when the battle point lies at or left of playerB's territory
    // center.
    leftIsFirst = point.getX() <= playerB.getTerritory().
        getTerritoryData().getPosition().getX();

    if (leftIsFirst) {
      leftPlayer = playerA;
      rightPlayer = playerB;
    } else {
      leftPlayer = playerB;
      rightPlayer = playerA;
    }

    leftCount.a(Integer.toString(leftPlayer.getSize()));
    rightCount.a(Integer.toString(rightPlayer.getSize()));

    // Counts are centered on x -40 and 40 by subtracting half their width. They are placed again
    // after every text change because the width changes with the text.
    leftCount.a(-40 - leftCount.c_() / 2, 20);
    rightCount.a(40 - rightCount.c_() / 2, 20);

    leftCount.a(leftPlayer.getTerritory().getOwner().getAlternateTexture());
    rightCount.a(rightPlayer.getTerritory().getOwner().getAlternateTexture());

    leftBar.a(leftPlayer.getTerritory().getOwner().getTexture());
    rightBar.a(rightPlayer.getTerritory().getOwner().getTexture());
    // Both bars start out meeting at 0.
    leftBar.a(leftEdge, barY, 0, barY);
    rightBar.a(0, barY, rightEdge, barY);

    leftDamageLabel.a("0");
    leftDamageLabel.a(-93 - leftDamageLabel.c_() / 2, 32);
    leftDamageLabel.a(leftBar.U());
    rightDamageLabel.a("0");
    rightDamageLabel.a(93 - rightDamageLabel.c_() / 2, 32);
    rightDamageLabel.a(rightBar.U());

    // Damage totals start again from zero on every setup.
    leftDamage = 0;
    rightDamage = 0;
  }

  // ----------------- Render Components ------------

  /**
   * Adds damage report for one attacker.
   * @param leftIsActive is set to true if it is the first unit's shot
   * @param unitCount is the number of shots already fired by that unit
   */
  public void recordDamage(boolean leftIsActive, int unitCount) {
    // A shot by the first unit goes to the left side only if the first unit is drawn on the left.
    // A shot by the second unit goes to the left side only if it is not.
    if ((leftIsActive && leftIsFirst)
        || (!leftIsActive && !leftIsFirst)) {
      // The count shown is the size minus the shots already fired: size 3 with unitCount 1 shows
      // "2".
      leftCount.a(
          Integer.toString(leftPlayer.getSize() - unitCount));
      leftCount.a(-40 - leftCount.c_() / 2, 20);

      // getDiceRolls() needs at least getSize() entries, because DuelTurns passes indices 0 to
      // size - 1.
      leftDamage += leftPlayer.getDiceRolls()[unitCount];
      leftDamageLabel.a("" + leftDamage);
      leftDamageLabel.a(-93 - leftDamageLabel.c_() / 2, 32);
    } else {
      rightCount.a(Integer.toString(rightPlayer.getSize() - unitCount));
      rightCount.a(40 - rightCount.c_() / 2, 20);

      rightDamage += rightPlayer.getDiceRolls()[unitCount];
      rightDamageLabel.a("" + rightDamage);
      rightDamageLabel.a(93 - rightDamageLabel.c_() / 2, 32);
    }

    updateSplit();
  }

  /** 
   * Fades in.
   */
  public void show() {
    a(new org.andengine.c.a.g(1f, new FightBarShowListener(this)));
  }

  // ------------------ Setters/Getters --------------

  /** 
   * Scales the bar and all of its parts.
   */
  @Override
  public void c(float scale) {
    super.c(scale);
    leftCount.c(scale);
    rightCount.c(scale);
    vsLabel.c(scale);
    leftDamageLabel.c(scale);
    rightDamageLabel.c(scale);
    leftBar.c(scale);
    rightBar.c(scale);
    shade.c(scale);
  }

  /** 
   * Attaches the background and its parts.
   */
  @Override
  public void g_() {
    super.g_();
    c(background);
    background.c(vsLabel);
    background.c(leftCount);
    background.c(rightCount);
    background.c(leftDamageLabel);
    background.c(rightDamageLabel);
    background.c(leftBar);
    background.c(rightBar);
    background.c(shade);
  }

  /**
   * Fades out.
   */
  public void hide() {
    a(new org.andengine.c.a.h(1f, new FightBarHideListener(this)));
  }

  /**
   * Computes and stores the proper scale factor.
   * Must be called after setup.
   */
  public void computeScale() {
    // This is integer division: totals 3 and 5 give 332 / 8 = 41. The sum must not be zero, or an
    // ArithmeticException is thrown. It should be called before recordDamage, or the split stays
    // at -0.5.
    scaleFactor = 332 / (leftPlayer.getLastFight() + rightPlayer.getLastFight());
  }
}
