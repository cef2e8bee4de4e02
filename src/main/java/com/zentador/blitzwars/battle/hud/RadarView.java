package com.zentador.blitzwars.battle.hud;

import java.util.ArrayList;

import org.andengine.c.a.t;
import org.andengine.c.a_2;

import com.zentador.blitzwars.board.marker.LabelSprite;
import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.screens.HudScreen;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;

/**
 * RadarView shows a small overview of the map with territory markers,
 * the outline box of the visible area, a pulse effect and a static overlay.
 */
public class RadarView extends a_2 {

  // ----------------- System Components ------------

  /** The context. */
  private final GameContext context;

  // ----------------- Render Components ------------

  /** The radar scene component. */
  private final org.andengine.c.b.b scene;

  /** The map x offset. */
  public float offsetX;

  /** The map y offset. */
  public float offsetY;

  /** The territories shown on the radar. */
  private final Territory[] territories;

  /** The static layer. */
  final org.andengine.c.e.e staticLayer;

  /** The grid layer. */
  final org.andengine.c.e.e gridLayer;

  /** The pulse layer. */
  final org.andengine.c.e.e pulseLayer;

  /** Outline Box. */
  private final OutlineBox frame;

  /** The pulse animation. */
  final t pulseAnimation;

  /** Whether the radar is open. */
  private boolean open;

  // ----------------- Initialization ---------------

  public RadarView(GameContext context, 
      Territory[] territories, 
      ArrayList<LabelSprite> labels,
      org.andengine.e.d.a color) {
    this.context = context;

    // The 306 by 270 layer must match fullWidth and fullHeight in OutlineBox.
    scene = new RadarTouchLayer(
        this, 0, 0, 306, 270, context.getEngine());

    // The offsets are scaled by the size-index factor, then shifted by 20. A factor of 0.5 gives
    // -246*0.5+20 = -103 on x and -175*0.5+20 = -67.5 on y.
    offsetX = -246;
    offsetX *= GameTables.miniMapScales[context.getLevelConfig().getMapSize()];
    offsetX += 20;

    offsetY = -175;
    offsetY *= GameTables.miniMapScales[context.getLevelConfig().getMapSize()];
    offsetY += 20;
    this.territories = territories;

    scene.b(0, 0, 0);

    staticLayer = context.getTextures().createSprite("static");
    staticLayer.i(false);
    staticLayer.b(scene);
    staticLayer.a_(false);

    gridLayer = context.getTextures().createSprite("radarGrid");
    gridLayer.i(false);
    pulseLayer = context.getTextures().createSprite("radarPulse");
    pulseLayer.i(false);
    // The pulse and grid are centered on (153, 135), the middle of the 306 by 270 layer.
    pulseLayer.a(153 - pulseLayer.c_() / 2, 135 - pulseLayer.d_() / 2);
    gridLayer.a(153 - gridLayer.c_() / 2, 135 - gridLayer.d_() / 2);
    pulseLayer.f(pulseLayer.c_() / 2, pulseLayer.d_() / 2);

    gridLayer.a(color);
    pulseLayer.a(color);

    frame = new OutlineBox(context);
    pulseAnimation = new t(
        0.5f, 0.0f, 1.3f, 
        new RadarPulseListener(this));
    pulseAnimation.a(true);
  }

  // ----------------- Callbacks --------------------

  /**
   * Shows the static layer and schedules the next step,
   * or hides the static layer and closes the radar when no steps are left.
   * @param step is the amount of remaining steps
   */
  void startPulse(int step) {
    // Each positive step keeps the static layer visible and reschedules through RandomizeCallback
    // after 0.1.
    if (step > 0) {
      staticLayer.a_(true);

      a(
          new org.andengine.b.b.b.b(
              0.1f, new RandomizeCallback(this, step)));
    } else {
      staticLayer.a_(false);
      close();
    }
  }

  /**
   * Starts the pulse animation on the pulse layer.
   */
  private void triggerPulse() {
    pulseLayer.a(pulseAnimation);
    pulseAnimation.d();
  }

  // ----------------- Render Components ------------

  /**
   * Handles touches on the radar layer.
   * @param event is the touch action
   * @param pTouchAreaLocalX is the click x relative to radar
   * @param pTouchAreaLocalY is the click y relative to radar
   * @return is true when the touch was passed on
   */
  public boolean onTouch(org.andengine.input.a.a_2 event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    boolean value = true;

    // Touches are refused while the battle touch is locked or animating; otherwise they go to HUD
    // screen 3.
    if (context.getBattle().getTouch().isLocked()
        || context.getBattle().getTouch().isAnimating()) {
      value = false;
    } else {

      ((HudScreen) context.getGameState().getState(
          (byte) 3)).onMiniMapTouch(
              event, pTouchAreaLocalX, pTouchAreaLocalY);

    }

    return value;
  }

  // ------------------ Methods ---------------------

  /**
   * Moves the camera to the focus point of the map.
   */
  public void openReport() {
    context.getCamera().moveTowards(
        context.getBattle().getMap().getFocus().getX(),
        context.getBattle().getMap().getFocus().getY());
  }

  // ------------------ Setters/Getters --------------

  public void setPulseLevel(float value) {
    // The value is counted in steps of 0.1 and never drops below 1: 0.5 gives 5 and 0.04 gives 1.
    // From here, startPulse therefore always gets a positive step.
    final int count = Math.round(value / 0.1f);

    startPulse(count > 1 ? count : 1);
  }

  /** 
   * Attaches the radar layers and markers.
   */
  @Override
  public void g_() {
    super.g_();
    c(scene);

    for (Territory territory : territories) {
      // Territories with id 0 get no radar marker.
      if (territory.getId() != 0) {
        a_2 batch = territory.getMiniMapBatch();
        // The offset is added to the batch's current position, not set, so every run of g_ adds it
        // again.
        batch.a(batch.f_() + offsetX, batch.g() + offsetY);
        scene.c(batch);
      }
    }

    scene.c(frame);

    for (Territory territory : territories) {
      if (territory.getId() != 0) {
        final float scale = GameTables.miniMapScales[context.getLevelConfig().getMapSize()];
        org.andengine.c.e.e dot = territory.getRadarDot();
        dot.f(dot.c_() / 2, dot.d_() / 2);
        dot.j(scale * 2);
        // Markers are centered on the scaled map position: mapX 400, scale 0.5 and offsetX -103
        // give 97, minus half the dot width.
        dot.a(
            territory.getTerritoryData().getX() * scale + offsetX - dot.c_() / 2, 
            territory.getTerritoryData().getY() * scale + offsetY - dot.d_() / 2);
        dot.j(true);

        org.andengine.c.e.e sr = territory.getRadarRing();
        sr.a(
            territory.getTerritoryData().getX() * scale + offsetX - sr.c_() / 2, 
            territory.getTerritoryData().getY() * scale + offsetY - sr.d_() / 2);
        sr.f(sr.c_() / 2, sr.d_() / 2);
        sr.j(scale);
        sr.j(true);
        sr.a_(false);

        scene.c(dot);
        scene.c(sr);
      }
    }

    // The grid, pulse and static layers are added after all markers, with the static layer last.
    scene.c(gridLayer);
    scene.c(pulseLayer);
    scene.c(staticLayer);

  }

  /**
   * Schedules the radar pulse.
   */
  public void pulse() {
    triggerPulse();
  }

  /**
   * Stops the radar pulse.
   */
  public void stopPulse() {
    pulseLayer.b(pulseAnimation);
    // Also drops the timer that would start the next cycle.
    pulseLayer.Y();
  }

  public org.andengine.c.c.d getScene() {
    return scene;
  }

  public OutlineBox getFrame() {
    return frame;
  }

  /**
   * Opens the radar: its static shows for half a second, and the radar closes when the static
   * ends. The HUD ignores its touches while the radar is open.
   */
  public void open() {
    open = true;
    setPulseLevel(0.5f);
  }

  public void close() {
    open = false;
  }

  public boolean isOpen() {
    return open;
  }

  /**
   * Detaches the layers and markers that g_ attached to the radar layer.
   */
  public void releaseLayers() {
    scene.W();
  }

}
