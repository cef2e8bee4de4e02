/*
 * Listener for the modifier that FightBar.show runs. Callback a does nothing.
 */
package com.zentador.blitzwars.battle.hud;

import org.andengine.c.c_2;

/**
 * Shows the fight status bar.
 */
class FightBarShowListener implements org.andengine.c.a.j {
  final FightBar bar;

  FightBarShowListener(FightBar bar) {
    this.bar = bar;
  }

  @Override
  public void a(org.andengine.e.h.h<c_2> modifier, c_2 item) {
  }

  @Override
  public void b(org.andengine.e.h.h<c_2> modifier, c_2 item) {
    // b turns on the same eight parts that the constructor and FightBarHideListener turn off.
    bar.vsLabel.a_(true);
    bar.leftCount.a_(true);
    bar.rightCount.a_(true);
    bar.leftDamageLabel.a_(true);
    bar.rightDamageLabel.a_(true);
    bar.leftBar.a_(true);
    bar.rightBar.a_(true);
    bar.shade.a_(true);
  }

}
