package com.zentador.blitzwars.battle.hud;

import com.zentador.blitzwars.action.Action;
import com.zentador.blitzwars.screens.HudScreen;
import com.zentador.blitzwars.battle.unit.Unit;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.sprite.ProjectileSprite;

/**
 * DuelTurns plays a fight between two units shot by shot,
 * switching the shooting side after every shot.
 */
public class DuelTurns {

  // ----------------- Constants --------------------

  /** The first unit. */
  final Unit playerA;

  /** The second unit. */
  final Unit playerB;

  // ----------------- Members ----------------------

  /** Shot setting handed to the units. */
  private int shotCount;

  /** Total remaining shots. */
  private int remainingShots;

  /** Remaining shots for A. */
  private byte remainingA;

  /** Remaining shots for B. */
  private byte remainingB;

  /** The callback run when the duel ends. */
  private final Action roundCallback;

  /** Whether the first unit shoots this turn. */
  private boolean attackerTurn;

  // ----------------- System Components ------------

  /** The battle. */
  private final Battle battle;

  /** The camera shaker. */
  private final ProjectileSprite camera;

  /** The fight bar. */
  private FightBar fightBar;

  // ----------------- Initialization ---------------

  public DuelTurns(
      Battle battle, Action callback, 
      Unit playerA, Unit playerB, int shots) {
    this.battle = battle;
    this.camera = battle.getContext().getCamera();
    this.shotCount = shots;
    roundCallback = callback;
    this.playerA = playerA;
    this.playerB = playerB;

    // With a positive shot count, each side fires once per unit. For example, sizes 3 and 2 give 5
    // shots in all.
    if (shots > 0) {
      remainingA = playerA.getSize();
      remainingB = playerB.getSize();
      remainingShots = remainingA + remainingB;
    } else {
      // One shot each when no shot count is given
      remainingA = 1;
      remainingB = 1;
      remainingShots = 2;
    }

    // fightBar is set only when shots > 0; fireNextShot touches it only under the same condition.
    if (shots > 0) {
      fightBar = ((HudScreen) battle.getContext().
          getGameState().getState((byte) 3)).getActionBar();
    }
  }

  // ----------------- Real Duels -------------------

  /**
   * Called on every turn, this method fires the next shot.
   */
  final void fireNextShot() {
    if (remainingShots > 0) {
      if (attackerTurn) {
        // Record damage for one dice throw
        if (shotCount > 0) {
          // The index is the count of shots this unit has already fired, read before the
          // decrement. For a unit of size 3 it runs 0, 1, 2.
          fightBar.recordDamage(true, playerA.getSize() - remainingA);
        }

        --remainingA;
        playerA.attack(this, playerB, shotCount);
        // After 0.2, animateShot runs and resolves this shot.
        playerA.a(
            new org.andengine.b.b.b.b(
                0.2f, new AttackerShotListener(this)));
      } else {
        // Record damage for one dice throw
        if (shotCount > 0) {
          fightBar.recordDamage(false, playerB.getSize() - remainingB);
        }

        --remainingB;
        playerB.attack(this, playerA, shotCount);
        playerB.a(
            new org.andengine.b.b.b.b(
                0.2f, new DefenderShotListener(this)));
      }
    }
  }

  /**
   * Shows the damage on the target and schedules the end of the turn.
   */
  private void resolveShot() {
    if (attackerTurn) {
      playerB.showExplosion(this, shotCount);

      playerB.a(
          new org.andengine.b.b.b.b(
              0.8f, new FirstTurnEndListener(this)));
    } else {
      playerA.showExplosion(this, shotCount);

      playerA.a(
          new org.andengine.b.b.b.b(
              0.8f, new SecondTurnEndListener(this)));
    }

    // The shake happens only when shotCount is above 1.
    if (shotCount > 1) {
      camera.startShake(0.3f, 0.8f);
    }
  }

  /**
   * Starts the duel: both units launch, then the first unit shoots.
   */
  public void startDuel() {
    byte missileA = playerA.getAttackDirection();
    // Side B gets the direction three steps further round a cycle of six: 1 gives 4, 4 gives 1, 5 gives
    // 2.
    byte missileB = (byte) ((missileA + 3) % 6);

    // Stage one: launches
    attackerTurn = true;
    // The values 0.2, 0.4 and 0.8 stage B's launch, A's launch and the first shot, in that order.
    playerB.a(
        new org.andengine.b.b.b.b(
            0.2f, new PlayerBLaunchListener(this, missileB)));
    playerA.a(
        new org.andengine.b.b.b.b(
            0.4f, new PlayerALaunchListener(this, missileA)));

    // Stage two: side A shoots
    playerA.a(
        new org.andengine.b.b.b.b(
            0.8f, new NextShotListener(this)));
  }

  /**
   * Triggers the second part of attack.
   */
  public void animateShot() {
    resolveShot();
  }

  /**
   * Shooting has ended for one player,
   * so we switch the active one.
   */
  public void onTurnEnd() {
    // Sides switch only while the other side still has shots; otherwise the same side fires again.
    // Sizes 3 and 1 play A, B, A, A.
    --remainingShots;

    if (remainingShots > 0) {
      // Switch turns only if valid
      if (attackerTurn) {
        if (remainingB > 0) {
          attackerTurn = false;
        }
      } else {
        if (remainingA > 0) {
          attackerTurn = true;
        }
      }

      fireNextShot();
    } else {
      finish();
    }

  }

  /**
   * Ends the turns.
   */
  public void finish() {
    // The callback runs before the battle touch handler gets endFight.
    roundCallback.perform();

    battle.getTouch().showFightResult(playerA, playerB);
  }

}
