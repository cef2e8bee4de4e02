/*
 * Timer callback that fireNextShot schedules 0.2 s after side A attacks. It moves the duel on to
 * animateShot.
 */
package com.zentador.blitzwars.battle.hud;

/**
 * Animates attacker shot.
 */
class AttackerShotListener implements org.andengine.b.b.b.a {
  final DuelTurns duel;

  AttackerShotListener(DuelTurns duel) {
    this.duel = duel;
  }

  @Override
  public void a(org.andengine.b.b.b.b ph) {
    duel.animateShot();
  }
}
