/*
 * Timer callback that fireNextShot schedules 0.2 s after side B attacks. It moves the duel on to
 * animateShot.
 */
package com.zentador.blitzwars.battle.hud;

/**
 * Animates defender shot.
 */
class DefenderShotListener implements org.andengine.b.b.b.a {
  final DuelTurns duel;

  DefenderShotListener(DuelTurns duel) {
    this.duel = duel;
  }

  @Override
  public void a(org.andengine.b.b.b.b ph) {
    duel.animateShot();
  }
}
