/*
 * Listener for the modifier that ProbabilityArrow.scheduleHide runs. Callback a hides the arrow
 * with the same two calls as hideArrow, and b does nothing.
 */
package com.zentador.blitzwars.battle.hud;

import org.andengine.c.c_2;

/**
 * Hides the probability arrow when the hide modifier starts.
 */
class ArrowHideListener implements org.andengine.c.a.j {
  final ProbabilityArrow arrow;

  ArrowHideListener(ProbabilityArrow arrow) {
    this.arrow = arrow;
  }

  @Override
  public void a(org.andengine.e.h.h<c_2> modifier, c_2 item) {
    arrow.a_(false);
    arrow.j(true);
  }

  @Override
  public void b(org.andengine.e.h.h<c_2> modifier, c_2 item) {
  }

}
