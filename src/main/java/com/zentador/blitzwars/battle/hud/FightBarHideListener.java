/*
 * Listener for the modifier that FightBar.hide runs. Callback a turns off all eight child parts,
 * as the constructor does, and b does nothing.
 */
package com.zentador.blitzwars.battle.hud;

import org.andengine.c.c_2;

/**
 * Hides the fight status bar.
 */
class FightBarHideListener implements org.andengine.c.a.j {
  final FightBar bar;

  FightBarHideListener(FightBar bar) {
    this.bar = bar;
  }

  @Override
  public void a(org.andengine.e.h.h<c_2> modifier, c_2 item) {
    // The background sprite is not touched here; only the parts that FightBarShowListener turns on
    // are hidden.
    bar.vsLabel.a_(false);
    bar.leftCount.a_(false);
    bar.rightCount.a_(false);
    bar.leftDamageLabel.a_(false);
    bar.rightDamageLabel.a_(false);
    bar.leftBar.a_(false);
    bar.rightBar.a_(false);
    bar.shade.a_(false);
  }

  @Override
  public void b(org.andengine.e.h.h<c_2> modifier, c_2 item) {
  }

}
