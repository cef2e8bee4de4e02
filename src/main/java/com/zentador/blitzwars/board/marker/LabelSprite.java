/*
 * Label entity for a group of board cells, built from an animated icon and a second sprite cut
 * from the same texture region. layoutAround uses the first cell and the stored offsets for the
 * icon, then claims each given cell by setting its territory to -2. The f_ and g overrides return
 * the icon's values, so they follow the icon after layoutAround.
 */
package com.zentador.blitzwars.board.marker;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.board.GameBoard;
import com.zentador.blitzwars.board.HexCoord;
import com.zentador.blitzwars.board.HexTile;

import java.util.ArrayList;

import org.andengine.c.a_2;

public class LabelSprite extends a_2
{
   private final float offsetX;
   private final float offsetY;
   private org.andengine.c.e.a_2 icon;
   private final float cellSize;
   private final org.andengine.c.e.e shadow;
   private byte[] directions;

   public LabelSprite(GameContext context, byte[] directions, String iconRegion, float offsetX, float offsetY)
   {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      icon = context.getTextures().createAnimatedSprite(iconRegion);
      // Looked up by the level's map size; 1.2 times this value is passed to the second sprite.
      cellSize = GameTables.miniMapScales[context.getLevelConfig().getMapSize()];
      shadow = context.getTextures().createSprite(iconRegion);
      this.directions = directions;
      
      icon.f(icon.c_() / 2f, icon.d_() / 2f);

      shadow.f(0, 0);
      shadow.j(cellSize * 1.2f);
      shadow.i(false);
   }

   // Places the label on the first cell and marks all covered cells as label territory.
   public void layoutAround(ArrayList<HexCoord> coords, GameBoard grid)
   {
      // The list must be non-empty, since get(0) throws on an empty list.
      HexTile t = grid.tileAtCoord(coords.get(0));
      icon.a(t.f_() + offsetX, t.g() + offsetY);
      t.setTerritory(-2);
      f(Math.round(t.getY()));
      
      for (HexCoord c : coords)
      {
         try
         {
            // If tileAtCoord yields null for a coordinate, the NullPointerException is swallowed,
            // so that cell is skipped and the remaining cells are still claimed.
            grid.tileAtCoord(c).setTerritory(-2);
         }
         catch (NullPointerException ex)
         {
         }
      }
   }

   public void adjustOffset(float horz, float vert)
   {
   }

   public byte[] getDirections()
   {
      return directions;
   }

   @Override
   public void f()
   {
      W();
      super.f();
   }

   @Override
   public float f_()
   {
      return icon.f_();
   }

   @Override
   public float g()
   {
      return icon.g();
   }

   @Override
   public void g_()
   {
      c(icon);
      super.g_();
   }
}
