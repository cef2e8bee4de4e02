package com.zentador.blitzwars.battle.hud;

/**
 * Launches the second unit's missile.
 */
class PlayerBLaunchListener implements org.andengine.b.b.b.a {
  final DuelTurns duel;
  final byte slot;

  PlayerBLaunchListener(DuelTurns duel, byte slot) {
    this.duel = duel;
    this.slot = slot;
  }

  @Override
  public void a(org.andengine.b.b.b.b ph) {
    // slot is the type computed in startDuel as (A's type + 3) % 6.
    duel.playerB.launchMissile(slot);
  }
}
