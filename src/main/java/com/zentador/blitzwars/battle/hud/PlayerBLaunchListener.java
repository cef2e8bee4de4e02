package com.zentador.blitzwars.battle.hud;

/**
 * Launches the second unit's missile.
 */
class PlayerBLaunchListener implements org.andengine.b.b.b.a {
  final DuelTurns duel;
  final byte direction;

  PlayerBLaunchListener(DuelTurns duel, byte direction) {
    this.duel = duel;
    this.direction = direction;
  }

  @Override
  public void a(org.andengine.b.b.b.b ph) {
    // direction is the one computed in startDuel as (A's direction + 3) % 6.
    duel.playerB.launchMissile(direction);
  }
}
