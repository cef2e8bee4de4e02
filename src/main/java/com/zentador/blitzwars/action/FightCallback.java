package com.zentador.blitzwars.action;

import com.zentador.blitzwars.battle.hud.DuelTurns;

/**
* Starts the duel once its delay has passed.
*/
class FightCallback implements org.andengine.b.b.b.a {
  final DuelTurns fight;
  final Action action;

  FightCallback(Action o, DuelTurns fight_) {
    action = o;
    fight = fight_;
  }

  @Override
  public void a(org.andengine.b.b.b.b pTimerHandler) {
    // Only the duel is used here; the stored action is not read.
    fight.startDuel();
  }
}
