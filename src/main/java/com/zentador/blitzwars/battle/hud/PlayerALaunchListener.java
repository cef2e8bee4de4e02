package com.zentador.blitzwars.battle.hud;

/**
 * Launches the first unit's missile.
 */
class PlayerALaunchListener implements org.andengine.b.b.b.a {
  final DuelTurns duel;
  final byte slot;

  PlayerALaunchListener(DuelTurns duel, byte slot) {
    this.duel = duel;
    this.slot = slot;
  }

  @Override
  public void a(org.andengine.b.b.b.b ph) {
    // slot is playerA's own type, passed unchanged from startDuel.
    duel.playerA.launchMissile(slot);
  }
}
