/*
 * Board marker sprite that records its owning territory and tile through bind. Once select sets
 * the lock, reveal and hide do nothing until reset clears it.
 */
package com.zentador.blitzwars.board.marker;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.board.HexTile;

import org.andengine.c.e.a_2;

public class MarkerSprite extends a_2
{
   private boolean locked;
   private Territory owner;
   private HexTile cell;

   public MarkerSprite(org.andengine.opengl.c.c.f region, GameContext context)
   {
      super(0, 0, region, context.getEngine());
   }

   public void bind(Territory owner, HexTile tile)
   {
      this.owner = owner;
      this.cell = tile;
      a(tile.f_(), tile.g());
   }

   public void select()
   {
      // Stays set until reset, so later reveal or hide calls cannot undo the selection.
      locked = true;
      j(false);
      b(1);
   }

   public void reveal()
   {
      if (!locked)
      {
         b(0);
         j(false);
         a_(true);
      }
   }

   public void hide()
   {
      if (!locked)
      {
         j(true);
         a_(false);
      }
   }

   public void reset()
   {
      locked = false;
      b(0);
      j(true);
      a_(false);
   }
}
