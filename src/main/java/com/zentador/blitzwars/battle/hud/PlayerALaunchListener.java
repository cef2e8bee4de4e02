package com.zentador.blitzwars.battle.hud;

/**
 * Launches the first unit's missile.
 */
class PlayerALaunchListener implements org.andengine.b.b.b.a {
  final DuelTurns duel;
  final byte direction;

  PlayerALaunchListener(DuelTurns duel, byte direction) {
    this.duel = duel;
    this.direction = direction;
  }

  @Override
  public void a(org.andengine.b.b.b.b ph) {
    // direction is playerA's own attack direction, passed unchanged from startDuel.
    duel.playerA.launchMissile(direction);
  }
}
