package com.zentador.blitzwars.battle.hud;

/**
 * Ends the turn after the first unit's shot.
 */
class FirstTurnEndListener implements org.andengine.b.b.b.a {
  final DuelTurns duel;

  FirstTurnEndListener(DuelTurns duel) {
    this.duel = duel;
  }

  @Override
  public void a(org.andengine.b.b.b.b ph) {
    // Both end listeners call onTurnEnd, which picks the next side or finishes.
    duel.onTurnEnd();
  }
}
