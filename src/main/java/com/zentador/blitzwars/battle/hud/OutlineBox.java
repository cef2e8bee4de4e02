package com.zentador.blitzwars.battle.hud;

import org.andengine.c.a_2;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;

/**
 * OutlineBox draws the visible area as a box of four lines and darkens
 * everything outside of it with four shading panels.
 */
public class OutlineBox extends a_2 {

  // ----------------- Constants --------------------

  /** Area scale down factor. */
  private final float scale;

  /** Table scale factor, applied to the focus coordinates. */
  private final float unitScale;

  /** The box width. */
  private final float boxWidth;

  /** The box height. */
  private final float boxHeight;

  // ----------------- Members ----------------------

  /** Left side. */
  private float left;

  /** Right side. */
  private float right;

  /** Top side. */
  private float top;

  /** Bottom side. */
  private float bottom;

  // ----------------- System Components ------------

  /** The bottom line. */
  private final org.andengine.c.b.a_2 bottomLine;

  /** The top line. */
  private final org.andengine.c.b.a_2 topLine;

  /** The left line. */
  private final org.andengine.c.b.a_2 leftLine;

  /** The right line. */
  private final org.andengine.c.b.a_2 rightLine;

  /** Line width in pixels. */
  private final float lineWidth;

  /** X-offset of the shaded area. */
  private float originX;

  /** Y-offset of the shaded area. */
  private float originY;

  /** Width of the shaded area. */
  private float fullWidth;

  /** Height of the shaded area. */
  private float fullHeight;

  // ----------------- Render Components ------------

  /** Bottom shade. */
  private final org.andengine.c.b.b bottomShade;

  /** Top shade. */
  private final org.andengine.c.b.b topShade;

  /** Left shade. */
  private final org.andengine.c.b.b leftShade;

  /** Right shade. */
  private final org.andengine.c.b.b rightShade;

  // ----------------- Initialization ---------------

  public OutlineBox(GameContext context) {
    // This maps the level width onto 960 units: a level 1920 wide gives 0.5, so the box is half
    // the panel size.
    scale = 960f / context.getLevelConfig().getMapScale();

    // The size index must be a valid index into GameTables.miniMapScales. RadarView places its
    // markers with the same factor, so box and markers line up.
    unitScale = GameTables.miniMapScales[
      context.getLevelConfig().getMapSize()];

    boxWidth = GameTables.panelWidth * scale;
    boxHeight = GameTables.panelHeight * scale;
    lineWidth = 4;
    a(0, 0);

    bottomLine = new org.andengine.c.b.a_2(
        0, 0, boxWidth, 0, lineWidth, context.getEngine());
    topLine = new org.andengine.c.b.a_2(
        0, boxHeight, boxWidth, boxHeight, lineWidth, context.getEngine());
    leftLine = new org.andengine.c.b.a_2(
        0, 0, 0, boxHeight, lineWidth, context.getEngine());
    rightLine = new org.andengine.c.b.a_2(
        boxWidth, 0, boxWidth, boxHeight, lineWidth, context.getEngine());

    originX = 0;
    originY = 0;
    // The shaded area must match the 306 by 270 radar layer built in RadarView.
    fullWidth = 306;
    fullHeight = 270;

    bottomShade = new org.andengine.c.b.b(
        originX, originY, fullWidth, fullHeight,
        context.getEngine());
    topShade = new org.andengine.c.b.b(
        originX, originY, fullWidth, fullHeight,
        context.getEngine());
    leftShade = new org.andengine.c.b.b(
        originX, originY, fullWidth, fullHeight,
        context.getEngine());
    rightShade = new org.andengine.c.b.b(
        originX, originY, fullWidth, fullHeight,
        context.getEngine());

    bottomShade.b(0, 0, 0);
    topShade.b(0, 0, 0);
    leftShade.b(0, 0, 0);
    rightShade.b(0, 0, 0);

    bottomShade.c(0.45f);
    topShade.c(0.45f);
    leftShade.c(0.45f);
    rightShade.c(0.45f);
  }

  // ----------------- Callbacks --------------------

  /**
   * Updates the frame overlay dimensions during scrolling.
   * @param x is the focus x-world coordinate
   * @param y is the focus y-world coordinate
   * @param factor is the user zoom factor
   */
  public void layout(float x, float y, float factor) {
    // The focus is converted into radar units before the box is placed around it.
    x *= unitScale;
    y *= unitScale;

    // The box shrinks as the zoom factor grows. With boxWidth 100, factor 2 and x 150, left is 125
    // and right is 175.
    left = x - boxWidth / factor / 2;
    bottom = y - boxHeight / factor / 2;

    // left and bottom are clamped to the origin, so the left and bottom shades never get a
    // negative size.
    if (left < originX) {
      left = originX;
    }
    if (bottom < originY) {
      bottom = originY;
    }

    right = x + boxWidth / factor / 2;
    top = y + boxHeight / factor / 2;

    // right and top are clamped to fullWidth and fullHeight, so the right shade width
    // fullWidth - right and the top shade height fullHeight - top never go negative.
    if (right > fullWidth) {
      right = fullWidth;
    }
    if (top > fullHeight) {
      top = fullHeight;
    }

    // The four panels tile the area around the box. Bottom and top span the full width, while left
    // and right fill only the band between bottom and top.
    bottomShade.a(originX, originY);
    bottomShade.a_(fullWidth);
    bottomShade.b_(bottom);

    leftShade.a(originX, bottom);
    leftShade.a_(left);
    leftShade.b_(top - bottom);

    rightShade.a(right, bottom);
    rightShade.a_(fullWidth - right);
    rightShade.b_(top - bottom);

    topShade.a(originX, top);
    topShade.a_(fullWidth);
    topShade.b_(fullHeight - top);

    bottomLine.a(left, bottom, right, bottom);
    topLine.a(left, top, right, top);
    leftLine.a(left, bottom, left, top);
    rightLine.a(right, bottom, right, top);
  }

  // ----------------- Render Components ------------

  public void setBorderColor(org.andengine.e.d.a color) {
    bottomLine.a(color);
    topLine.a(color);
    leftLine.a(color);
    rightLine.a(color);
  }

  @Override
  public void g_() {
    // Border lines first, then the shading panels.
    c(bottomLine);
    c(topLine);
    c(leftLine);
    c(rightLine);

    c(bottomShade);
    c(leftShade);
    c(rightShade);
    c(topShade);

    // The parent step runs only after all eight parts.
    super.g_();
  }

}
