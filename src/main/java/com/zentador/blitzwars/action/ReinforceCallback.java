/*
 * Timer callback from Action.executeGroup for production. It runs once for each same-owner
 * neighbour that has units on the move, with each one starting 0.7 seconds after the last, and
 * shows those units and sends them along the stored route.
 */
package com.zentador.blitzwars.action;

import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.board.route.RouteSprite;
import com.zentador.blitzwars.board.route.Snake;

/**
* Starts a delayed reinforcement move.
*/
class ReinforceCallback implements org.andengine.b.b.b.a {
  final Action action;
  final Territory unit;
  final Snake animation;

  ReinforceCallback(Action o, Territory mover, Snake moverAnim) {
      action = o;
      unit = mover;
      animation = moverAnim;
  }

  @Override
  public void a(org.andengine.b.b.b.b pTimerHandler) {
      unit.getUnitsOnMove().j(false);
      unit.getUnitsOnMove().a_(true);
      // Duration is route size divided by timeScale: at animation level 1 timeScale is 3, so a
      // route of size 9 gives 3.
      RouteSprite rm = new RouteSprite(
    		action,
    		animation.getSize() / action.timeScale,
    		animation,
    		unit.getUnitsOnMove());
      unit.getUnitsOnMove().a(rm);
  }
}
