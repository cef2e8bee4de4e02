/*
 * Animates a unit along the route points chosen for an action's type, reporting progress to a
 * RouteMover built for the same route, action and unit.
 */
package com.zentador.blitzwars.board.route;

import com.zentador.blitzwars.action.Action;
import com.zentador.blitzwars.battle.unit.Unit;

import org.andengine.c.a.o;
import org.andengine.c.c_2;

public class RouteSprite extends o
{
   public RouteSprite(Action action, float duration, Snake route, Unit unit)
   {
      super(duration, route.pointsFor(action.getType()), new RouteMover(route, action, unit));
      a(true);
   }

   // Maps the step between two points to a hex direction, -1 if the points coincide.
   public static byte directionBetween(float fromX, float fromY, float toX, float toY)
   {
      byte direction = -1;
      // Equal Y means a horizontal step: moving right gives 1, moving left gives 4.
      if (fromY == toY)
      {
         if (fromX != toX)
         {
            if (fromX < toX)
            {
               direction = 1;
            }
            else if (fromX > toX)
            {
               direction = 4;
            }
         }
      }
      else if (fromY < toY)
      {
         // With Y increasing, rightward gives 2 and leftward gives 3; unchanged X leaves -1.
         if (fromX < toX)
         {
            direction = 2;
         }
         else if (fromX > toX)
         {
            direction = 3;
         }
      }
      else
      {
         // With Y decreasing, rightward gives 0 and leftward gives 5; unchanged X leaves -1.
         if (fromX < toX)
         {
            direction = 0;
         }
         else if (fromX > toX)
         {
            direction = 5;
         }
      }
      return direction;
   }

   @Override
   public float a(float pFraktalPercentage, c_2 pUpdateHandler)
   {
      return super.a(pFraktalPercentage, pUpdateHandler);
   }
}
