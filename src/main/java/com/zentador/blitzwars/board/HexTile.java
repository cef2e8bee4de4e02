/*
 * A board tile that records its territory id and, per direction, what lies next to it, so a
 * territory can grow one neighbor at a time. initNeighbors must run after setCoord and before
 * advance, since it fills the neighbor indexes from coord and allocates states. advance then asks
 * updateState to classify each unchecked direction, claims free tiles through Territory.addTile,
 * and spends a move on every direction it checks, finishing when the six moves are used.
 */
package com.zentador.blitzwars.board;

import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.geometry.Vec2;

import org.andengine.c.e.f;

/**
 * A hexagonal tile of the board
 */
public class HexTile extends f {
    public static float TILE_WIDTH;
    public static float TILE_HEIGHT;
    public static float OFFSET_X;
    public static float OFFSET_Y;
    private static byte[] directionOrder = {0, 2, 4, 1, 5, 3};
    static {
        TILE_WIDTH = 164;
        TILE_HEIGHT = 183;
        OFFSET_X = 83;
        OFFSET_Y = 138;
    }

    private final Vec2 position;
    /**
     * Moves start at 6; advance spends one per direction it inspects, so a tile stops growing
     * after six inspections.
     */
    private byte movesLeft;
    private int territory;
    private boolean selected;
    /**
     * Per-direction status: -1 unchecked, 0 unclaimed neighbor, 1 blocked (off board, -2 or
     * territory 0), 2 another territory, 3 own or already claimed.
     */
    private byte[] states;
    private HexCoord coord;
    /**
     * First territory-0 neighbor found by updateState; later ones do not replace it.
     */
    private HexCoord pendingTarget;
    private int[] neighborColumns;
    private int[] neighborRows;

    /**
     * Creates a new HexTile centered in position
     */
    public HexTile(Vec2 position, org.andengine.opengl.c.c.f texture, org.andengine.c.e.b.d vertexBufferObjectManager) {
        super(position.getX() - OFFSET_X, position.getY() - 60, texture, vertexBufferObjectManager);
        this.position = position;
        territory = -1;
        movesLeft = 6;
        pendingTarget = null;
    }

    /**
     * Links this territory and the neighbor's both ways in territories, indexed by id, when the
     * neighbor is territory 0 or another territory, so this tile's territory must be a valid
     * index.
     */
    private void updateState(byte index, GameBoard board, Territory[] territories) {
        try{
            // tileAt indexes the array directly, so a -1 or too large index throws
            // ArrayIndexOutOfBoundsException, caught below as an edge.
            int nTer = board.tileAt(neighborColumns[index], neighborRows[index]).getTerritory();
            if (nTer == -1){
                states[index] = 0;
            } else if (nTer == -2) {
                states[index] = 1;
            } else if (nTer == 0) {
                if (pendingTarget == null){
                    pendingTarget = new HexCoord(neighborColumns[index], neighborRows[index]);
                }
                states[index] = 1;
                territories[territory].addNeighborId(nTer);// Add generator to neighbors
                territories[nTer].addNeighborId(territory);// Add tile to generator neighbor
            } else if (nTer == territory){
                states[index] = 3;// Mark this as checked, this is our own tile
            } else {//Add neighbor territories
                states[index] = 2;
                territories[territory].addNeighborId(nTer);
                territories[nTer].addNeighborId(territory);
            }
        } catch (ArrayIndexOutOfBoundsException e){
            // Neighbor is outside the board
            states[index] = 1;
        }
    }

    public void setTerritory(int territory) {
        this.territory = territory;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCoord(HexCoord coord) {
        this.coord = coord;
    }

    @Override
    public float c_() {
        return TILE_WIDTH;
    }

    /**
     * Each call claims at most one tile, charging a move per direction checked and returning on
     * the first unclaimed neighbor. Example: with 6 moves, direction 0 off board and direction 2
     * free, the call ends with 4 moves and returns false; the next call pays again for directions
     * 0 and 2 before reaching 4.
     */
    public boolean advance(GameBoard board, Territory territory, Territory[] territories){
        if (movesLeft <= 0){
            return true;
        }
        for (byte i=0; i < states.length; i++) {
            byte currentIndex = directionOrder[i];
            if (states[currentIndex] == -1){
                updateState(currentIndex, board, territories);
            }
            if (states[currentIndex] == 0){
                // Add into current territory
                territory.addTile(board.tileAt(neighborColumns[currentIndex], neighborRows[currentIndex]));
                // Marking the direction as own keeps a later call from adding the same tile again.
                states[currentIndex] = 3;
                if (--movesLeft == 0){
                    return true;
                }
                return false;
            } else {
                movesLeft--;
            }
        }
        return movesLeft <= 0;
    }

    /**
     * Resets states to unchecked, so calling it again restarts classification; needs coord set, or
     * it throws NullPointerException.
     */
    public void initNeighbors(GameBoard board) {
        states = new byte[] {-1, -1, -1, -1, -1, -1};
        neighborColumns = new int[] {-1, -1, -1, -1, -1, -1};
        neighborRows = new int[] {-1, -1, -1, -1, -1, -1};
        for (byte i=0; i < 6; i++) {
            int newCol = coord.neighborColumn(i);
            int newRow = coord.neighborRow(i);
            neighborColumns[i] = newCol;
            neighborRows[i] = newRow;
        }
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        final org.andengine.e.d.a colorUncolor = new org.andengine.e.d.a(13, 24, 52);
        a(colorUncolor);
        return true;
    }

    @Override
    public float d_() {
        return TILE_HEIGHT;
    }

    @Override
    public float f_() {
        return position.getX() - OFFSET_X;
    }

    @Override
    public float g() {
        return position.getY() - OFFSET_Y;
    }

    @Override
    public void f() {
        W();
        super.f();
    }

    @Override
    public void g_() {
        super.g_();
    }

    public float getX() {
        return position.getX();
    }

    public float getY() {
        return position.getY();
    }

    public Vec2 getPosition() {
        return position;
    }

    public HexCoord getCoord() {
        return coord;
    }

    public int getTerritory() {
        return territory;
    }

    /**
     * Returns null when no coordinate is set; otherwise entries whose computed row or column is
     * exactly -1 become null.
     */
    public HexCoord[] getNeighbors() {
        HexCoord[] neighbors = null;
        if (coord != null){
            neighbors = new HexCoord[6];
            for (int i=0; i < 6; i++) {
                neighbors[i] = coord.neighbor(i);
                if (neighbors[i].getRow() == -1 || neighbors[i].getColumn() == -1){
                    neighbors[i] = null;
                }
            }
        }
        return neighbors;
    }

    public boolean hasMovesLeft() {
        return movesLeft > 0;
    }

    public boolean hasPendingTarget() {
        return pendingTarget != null;
    }

    public HexCoord getPendingTarget() {
        return pendingTarget;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return "HEX(" + coord + " Territory:"+ territory + " at center ="+position+")";
    }
}
