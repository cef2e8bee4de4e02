/*
 * Keeps an ordered list of hex cells as a route and turns it into screen-point lists for path
 * animation, chosen by action type in pointsFor. chooseNext picks a target near the last cell,
 * either a route cell two steps away or a pending neighbour found by pickNeighbour. It records the
 * target in index and hasPending, which the point builders then read.
 */
package com.zentador.blitzwars.board.route;

import com.zentador.blitzwars.board.GameBoard;
import com.zentador.blitzwars.board.HexCoord;
import com.zentador.blitzwars.geometry.Vec2;

import java.util.ArrayList;

import org.andengine.c.a.s;

public class Snake
{
   /**
    * When true, the target is the pending cell rather than cells[index].
    */
   private boolean hasPending;
   /**
    * While set, chooseNext changes nothing.
    */
   private boolean locked;
   private final GameBoard grid;
   private ArrayList<HexCoord> cells;
   private int index;
   private HexCoord pending;
   private byte pendingDirection;

   public Snake(GameBoard grid)
   {
      this.grid = grid;
      this.cells = new ArrayList<HexCoord>();
      index = 0;
   }

   // Looks for a neighbour of the cell at index that is also one of the given two-step neighbours.
   private boolean pickNeighbour(HexCoord[] neighbours, boolean force)
   {
      HexCoord tail = cells.get(index);
      HexCoord next;
      for (byte i = 0; i < 6; ++i)
      {
         next = tail.neighbor(i);
         // Without force, only neighbours with positive territory qualify; force accepts any
         // neighbour, as a last resort.
         if (grid.tileAtCoord(next).getTerritory() > 0 || force)
         {
            for (byte j = 0; j < 6; j++)
            {
               if (neighbours[j].equals(next))
               {
                  pending = neighbours[j];
                  // The first match in direction order wins, and that cell is marked selected on
                  // the grid.
                  grid.tileAtCoord(pending).setSelected(true);
                  pendingDirection = j;
                  return true;
               }
            }
         }
      }
      return false;
   }

   private s forwardPoints()
   {
      // Capacity equals the cell count; with one cell the loop is skipped and only that cell's
      // point is added.
      s p = new s(cells.size());
      Vec2 pos;
      for (int i = 0; i < cells.size() - 1; ++i)
      {
         pos = grid.positionOf(cells.get(i));
         p.a(pos.getX(), pos.getY());
      }
      pos = grid.positionOf(cells.get(cells.size() - 1));
      p.a(pos.getX(), pos.getY());
      return p;
   }

   private s currentPoints()
   {
      // Cells 0 through index inclusive, plus the pending cell if any; for example, index 2 with a
      // pending cell gives 4 points, matching getPointCount.
      s p = new s(index + (hasPending ? 2 : 1));
      Vec2 pos;
      for (int i = 0; i < index; ++i)
      {
         pos = grid.positionOf(cells.get(i));
         p.a(pos.getX(), pos.getY());
      }
      pos = grid.positionOf(cells.get(index));
      p.a(pos.getX(), pos.getY());
      if (hasPending)
      {
         pos = grid.positionOf(pending);
         p.a(pos.getX(), pos.getY());
      }
      return p;
   }

   private s reversePoints()
   {
      // Same points as currentPoints, in reverse order.
      s p = new s(index + (hasPending ? 2 : 1));
      Vec2 pos;
      if (hasPending)
      {
         pos = grid.positionOf(pending);
         p.a(pos.getX(), pos.getY());
      }
      for (int i = index; i >= 0; --i)
      {
         pos = grid.positionOf(cells.get(i));
         p.a(pos.getX(), pos.getY());
      }
      return p;
   }

   private s allPoints()
   {
      return forwardPoints();
   }

   public s pointsFor(byte type)
   {
      // Types without a case, such as 5 or 7, return null.
      s p = null;
      switch (type)
      {
         case 0:
         case 4:
            p = forwardPoints();
            break;
         case 1:
            p = currentPoints();
            break;
         case 2:
            p = allPoints();
            break;
         case 3:
         case 8:
            p = cornerPoints();
            break;
         case 6:
            p = reversePoints();
            break;
      }
      return p;
   }

   public void addCell(HexCoord tile)
   {
      cells.add(tile);
   }

   public void setLocked(boolean locked)
   {
      this.locked = locked;
   }

   public boolean isEmpty()
   {
      return cells.isEmpty();
   }

   public void chooseNext()
   {
      if (!locked)
      {
         HexCoord tail = cells.get(cells.size() - 1);
         HexCoord[] neighbours = new HexCoord[6];

         boolean haveNext = false;
         hasPending = false;
         for (byte i = 0; i < 6; ++i)
         {
            // Two steps straight out in direction i; if several such cells are in the list, the
            // last matching direction decides index.
            neighbours[i] = tail.neighbor(i).neighbor(i);
            if (cells.contains(neighbours[i]))
            {
               index = cells.indexOf(neighbours[i]);
               haveNext = true;
            }
         }
         if (!haveNext)
         {
            // No route cell lies two steps away, so the target becomes a pending cell next to an
            // earlier route cell.
            hasPending = true;
            if (cells.size() >= 4)
            {
               // Tries the fourth-to-last cell first; for example, with 6 cells index becomes 2,
               // then 3 if that attempt fails.
               index = cells.size() - 4;
               haveNext = pickNeighbour(neighbours, false);
            }
            // Falls back to the third-to-last cell when the list is short or the first attempt
            // found nothing.
            if (cells.size() < 4 || !haveNext)
            {
               index = cells.size() - 3;
               haveNext = pickNeighbour(neighbours, false);
            }
            if (!haveNext)
            {
               pickNeighbour(neighbours, true);
            }
         }
      }
   }

   public HexCoord getCurrent()
   {
      return hasPending ? pending : cells.get(index);
   }

   public s cornerPoints()
   {
      // Three points: the current target, then one and two steps from it in the direction of the
      // last cell.
      s points = new s(getSegmentCount());
      HexCoord target = getCurrent();
      Vec2 pos = grid.positionOf(target);
      points.a(pos.getX(), pos.getY());

      HexCoord last = cells.get(cells.size() - 1);
      Vec2 point = grid.positionOf(last);
      byte direction = RouteSprite.directionBetween(pos.getX(), pos.getY(), point.getX(), point.getY());

      HexCoord middle = target.neighbor(direction);
      point = grid.positionOf(middle);
      points.a(point.getX(), point.getY());

      HexCoord intermediate = middle.neighbor(direction);
      point = grid.positionOf(intermediate);
      points.a(point.getX(), point.getY());

      return points;
   }

   public int getSize()
   {
      return cells.size();
   }

   public int getPointCount()
   {
      return index + (hasPending ? 2 : 1);
   }

   public int getSegmentCount()
   {
      return 3;
   }

   public Snake copy()
   {
      Snake route = new Snake(grid);
      // Cells are added in reverse, so the copy runs from this route's last cell to its first;
      // chooseNext then sets the copy's target.
      for (int i = cells.size() - 1; i >= 0; --i)
      {
         route.addCell(getCell(i));
      }
      route.chooseNext();
      return route;
   }

   public ArrayList<HexCoord> getCells()
   {
      return cells;
   }

   public HexCoord getCell(int i)
   {
      return cells.get(i);
   }
}
