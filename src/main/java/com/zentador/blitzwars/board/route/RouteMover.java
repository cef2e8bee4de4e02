/*
 * Callback for a unit walking a route. At the start it marks the unit busy and starts the action,
 * animation and sound. At each waypoint it turns the unit toward the next point. At the finish it
 * clears busy, performs the action unless interrupted, and stops the sound.
 */
package com.zentador.blitzwars.board.route;

import com.zentador.blitzwars.action.Action;
import com.zentador.blitzwars.battle.unit.Unit;

import org.andengine.c.a.o;
import org.andengine.c.a.r;
import org.andengine.c.c_2;

class RouteMover implements r
{
   final Snake route;
   final Action action;
   final Unit unit;
   private float[] xs;
   private float[] ys;
   private byte direction;
   private boolean interrupted;
   private long startTime;
   private int pointCount;

   RouteMover(Snake route, Action action, Unit unit)
   {
      this.route = route;
      this.action = action;
      this.unit = unit;
      // Uses the same point list that RouteSprite gives the path, so waypoint indices line up with
      // this count.
      pointCount = route.pointsFor(action.getType()).c();
   }

   @Override
   public void a(o pPathModifier, c_2 pEntity)
   {
      if (action.getType() == 4)
      {
      }
      // The cached coordinates let each waypoint callback work out the heading to the following
      // point.
      xs = pPathModifier.a().a();
      ys = pPathModifier.a().b();

      unit.setBusy(true);
      action.prepare();
      unit.playAnimation();
      action.getGame().getSoundManager().registerUnit(unit);
      startTime = System.currentTimeMillis();
   }

   @Override
   public void a(o pPathModifier, c_2 pEntity, int pWaypointIndex)
   {
      // The last waypoint has no successor, so direction keeps its previous value there.
      if (pWaypointIndex < xs.length - 1)
         direction = RouteSprite.directionBetween(xs[pWaypointIndex], ys[pWaypointIndex], xs[pWaypointIndex + 1], ys[pWaypointIndex + 1]);
      unit.turnTo(direction);
      // For action types 0, 2 and 3 the unit is restored on reaching the second-to-last point; for
      // example, with 5 points this fires at waypoint index 3.
      if (pWaypointIndex == pointCount - 2 && (action.getType() == 0 || action.getType() == 3 || action.getType() == 2))
      {
         action.restoreUnit(unit);
      }
   }

   @Override
   public void b(o pPathModifier, c_2 pEntity)
   {
      unit.setBusy(false);
      if (!interrupted)
      {
         if (action.getType() == 2 || action.getType() == 3 || action.getType() == 4)
         {
            unit.getTerritory().reset();
            action.getGame().getMap().X();
         }
         action.perform();
      }
      unit.resetSprite();
      action.getGame().getSoundManager().stopUnitSound(unit);
   }

   @Override
   public void b(o pPathModifier, c_2 pEntity, int pWaypointIndex)
   {
   }
}
