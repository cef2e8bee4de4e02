package com.zentador.blitzwars.battle.hud;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.geometry.Vec2;

/**
 * The probability arrow points between two map points and carries
 * a percentage label.
 */
public class ProbabilityArrow extends a_2 {

  // ----------------- Members ----------------------

  /** The last formatted probability. */
  private double probability = Double.NaN;

  /** The cached label. */
  private String lastText;

  /** Placement point on map. */
  private Vec2 target;

  // ----------------- System Components ------------

  /** The context. */
  private final GameContext context;

  /** The arrow image. */
  private final org.andengine.c.e.e arrow;

  /** The probability label. */
  private final b_2 label;

  // ----------------- Initialization ---------------

  public ProbabilityArrow(GameContext context) {
    // The constructor ends with the same two calls as hideArrow, so a new arrow starts in the
    // state hideArrow leaves it in.
    this.context = context;

    arrow = context.getTextures().createSprite("arrow");
    arrow.i(false);
    arrow.d(0, arrow.d_() / 2);
    arrow.f(0, arrow.d_() / 2);
    arrow.c(0.5f);

    label = context.getTextFactory().createSizedText("", 10, "probabilityFont");
    label.c(0.5f);

    a_(false);
    j(true);
  }

  // ----------------- Callbacks --------------------

  /**
   * Formats the probability and stores it for drawing.
   * @param chance is the probability in percent, a negative value clears the label
   * @return the resulting label
   */
  public String formatProbability(double chance) {
    // The label is rebuilt only when the chance changes; repeated calls with the same value return
    // lastText as it was.
    if (probability != chance) {
      probability = chance;
      lastText = "";

      if (chance < 0) {
        label.a("");
      } else {
        // Clamping keeps a small chance from rounding to "0%" and a near-certain one from rounding
        // to "100%". For example, 0 and 0.004 show "0.01%", 99.996 shows "99.99%", and exactly 100
        // stays "100%".
        if (chance < 0.01) {
          chance = 0.01;
        } else if (chance < 100 && chance > 99.99d) {
          chance = 99.99d;
        }

        // "#.##" drops trailing zeros and keeps at most two decimals: 50 gives "50%", 12.5 gives
        // "12.5%", 33.336 gives "33.34%".
        DecimalFormat formatter = new DecimalFormat("#.##");
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        lastText = formatter.format(chance) + "%";

        label.a(lastText);
      }
    }

    return lastText;
  }

  /**
   * Draws the arrow on the given point.
   * @param point is the map coordinate
   */
  public void drawArrow(Vec2 point) {
    target = point;
    g(0);
    // The arrow is offset on y by half its own height plus 50 from the given point.
    a(point.getX(), point.getY() - arrow.d_() / 2 - 50);
    label.c(0.5f);
    // These are the reverse of the two calls in hideArrow.
    a_(true);
    j(false);
  }

  // ----------------- Render Components ------------

  /** 
   * Passes the colour on to the arrow sprite.
   */
  @Override
  public void a(org.andengine.e.d.a color) {
    arrow.a(color);
  }

  /**
   * Runs a short modifier and hides the arrow when it starts.
   */
  public void scheduleHide() {
    a(new org.andengine.c.a.h(1.5f, new ArrowHideListener(this)));
  }

  // ------------------ Methods ---------------------

  /**
   * Aims the arrow so it points from the placement point to the given point.
   * @param point is the target point
   */
  public void aimAt(Vec2 point) {
    float width = point.getX() - target.getX();
    // The y difference is taken as target minus point, the opposite order from the x difference.
    float height = target.getY() - point.getY();
    float dist = (float) Math.sqrt(
        Math.pow(width, 2) + Math.pow(height, 2));

    arrow.a_(dist);

    // atan alone only covers -90 to 90 degrees. Adding 180 for a negative width covers the left
    // half: width -3 and height 0 give 180.
    double angle = Math.toDegrees(Math.atan(height / width));

    if (width < 0) {
      angle += 180;
    }

    label.a(arrow.r() / 3 - label.c_() / 2, arrow.s() / 2 - label.d_() / 2);

    // Angles above 90 point leftwards, so the label gets 180 instead of 0.
    if (angle > 90) {
      label.g(180);
    } else {
      label.g(0);
    }
    // The angle is applied with the opposite sign of the computed one.
    angle *= -1;
    arrow.g((float) angle);
  }

  // ------------------ Setters/Getters --------------

  @Override
  public void c(float scale) {
    super.c(scale);
    arrow.c(scale);
    // The label always gets 0.5 less than the arrow, e.g. 1.0 gives 0.5; both branches do the
    // same.
    if (scale > 0.5f) {
      label.c(scale - 0.5f);
    } else {
      label.c(scale - 0.5f);
    }
  }

  @Override
  public void g_() {
    super.g_();
    arrow.c(label);
    c(arrow);
  }

  public void hideArrow() {
    a_(false);
    j(true);
  }

}
