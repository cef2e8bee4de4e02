/*
 * Timer callback that startDuel schedules 0.8 s in, after both launches, to fire side A's first
 * shot.
 */
package com.zentador.blitzwars.battle.hud;

/**
 * Fires the next shot.
 */
class NextShotListener implements org.andengine.b.b.b.a {
  final DuelTurns duel;

  NextShotListener(DuelTurns duel) {
    this.duel = duel;
  }

  @Override
  public void a(org.andengine.b.b.b.b ph) {
    duel.fireNextShot();
  }
}
