package com.zentador.blitzwars.board;

import com.zentador.blitzwars.board.error.OutOfGridException;

/**
 * Coordinates of the tiles inside the board
 */
public class HexCoord {
    /**
     * Also serves as a search node: parent and parentDirection hold the predecessor set by
     * GameBoard.findPath.
     */
    private int column;
    private int row;
    private boolean marked;
    private boolean visited;
    private HexCoord parent;
    private byte parentDirection;

    public HexCoord(){
        // Column and row -1 mean no coordinate; hasParent() treats such a parent as absent.
        column = -1;
        row = -1;
        parentDirection = -1;
    }

    public HexCoord(int column, int row){
        this.column = column;
        this.row = row;
        // Starts with an empty parent, so hasParent() is false until setParent().
        parent = new HexCoord();
        parentDirection = -1;
    }

    /**
     * Returns the neighbor in the given direction
     * @param direction The direction of the neighbor
     * @return The neighbor, or an empty coordinate for an unknown direction
     */
    public HexCoord neighbor(int direction) {
        // Diagonal rows depend on column parity: (2, 5) going top-left gives (1, 5), but (3, 5)
        // gives (2, 6). Results are not bounds-checked.
        HexCoord neighbor = new HexCoord();
        switch (direction){
            case 0://To the top left
                neighbor = new HexCoord(column-1, column%2==0?row:row+1);
                break;
            case 1://To the top
                neighbor = new HexCoord(column, row+1);
                break;
            case 2://To the top right
                neighbor = new HexCoord(column+1, column%2==0?row:row+1);
                break;
            case 3://To the bottom right
                neighbor = new HexCoord(column+1, column%2==0?row-1:row);
                break;
            case 4://To the bottom
                neighbor = new HexCoord(column, row-1);
                break;
            case 5://To the bottom left
                neighbor = new HexCoord(column-1, column%2==0?row-1:row);
                break;
        }

        return neighbor;
    }

    /**
     * Get neighbor column in the given direction.
     * @param direction 0 to 5, clockwise from top-left to bottom-left
     * @return Neighbor column, or -1 for an unknown direction
     */
    public int neighborColumn(int direction){
        // Must match neighbor() direction for direction; HexTile.initNeighbors caches these while
        // findPath uses neighbor().
        int neighborX = -1;
        switch (direction){
            case 0://To top left
                neighborX = column-1;
                break;
            case 1://To top
                neighborX = column;
                break;
            case 2://To top right
                neighborX = column + 1;
                break;
            case 3://To bottom right
                neighborX = column + 1;
                break;
            case 4://To bottom
                neighborX = column;
                break;
            case 5://To bottom left
                neighborX = column - 1;
                break;
        }
        return neighborX;
    }

    /**
     * Get neighbor row in the given direction.
     * @param direction 0 to 5, clockwise from top-left to bottom-left
     * @return Neighbor row, or -1 for an unknown direction
     */
    public int neighborRow(int direction){
        // Same parity rule as neighbor(): from row 5, direction 3 gives row 4 in an even column
        // and 5 in an odd one.
        int neighborY = -1;
        switch (direction){
            case 0://To the top left
                neighborY = column%2==0?row:row+1;
                break;
            case 1://To the top
                neighborY = row+1;
                break;
            case 2://To the top right
                neighborY = column%2==0?row:row+1;
                break;
            case 3://To the bottom right
                neighborY = column%2==0?row-1:row;
                break;
            case 4://To the bottom
                neighborY = row-1;
                break;
            case 5://To the bottom left
                neighborY = column%2==0?row-1:row;
                break;
        }

        return neighborY;
    }

    /**
     * Returns a coordinate near this one in the given direction
     * @param direction 0 to 7
     * @return The distant neighbor
     * @throws {@link com.zentador.blitzwars.board.error.OutOfGridException} If the column or row of the neighbor is negative
     */
    public HexCoord distantNeighbor(int direction) throws OutOfGridException {
        // Directions 1-3 and 5-7 equal neighbor() 0-2 and 3-5; 0 and 4 reach two columns left or
        // right on the same row.
        HexCoord neighbor = new HexCoord(-1, -1);
        switch (direction){
            case 0:
                neighbor = new HexCoord(column-2, row);
                break;
            case 1:
                neighbor = new HexCoord(column-1, column%2==0?row:row+1);
                break;
            case 2:
                neighbor = new HexCoord(column, row+1);
                break;
            case 3:
                neighbor = new HexCoord(column+1, column%2==0?row:row+1);
                break;
            case 4:
                neighbor = new HexCoord(column+2, row);
                break;
            case 5:
                neighbor = new HexCoord(column+1, column%2==0?row-1:row);
                break;
            case 6:
                neighbor = new HexCoord(column, row-1);
                break;
            case 7:
                neighbor = new HexCoord(column-1, column%2==0?row-1:row);
                break;
        }

        // An unknown direction keeps the initial (-1, -1) and so throws as well.
        if (neighbor.getColumn() < 0 || neighbor.getRow() < 0){
            throw new OutOfGridException(neighbor);
        }
        return neighbor;
    }

    public void setParent(HexCoord parent, byte direction) {
        this.parent = parent;
        this.parentDirection = direction;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public HexCoord getParent() {
        return parent;
    }

    public boolean hasParent() {
        // A null parent, as on an empty coordinate, or one with -1 in either field counts as none.
        boolean empty = parent == null ||
                (parent.getColumn() == -1 || parent.getRow() == -1);
        return !empty;
    }

    public void reset(){
        visited = false;
        parentDirection = -1;
        // A fresh empty parent makes hasParent() false again for the next search.
        parent = new HexCoord();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only column and row. Search state is ignored, so tile coords equal fresh ones
        // from neighbor().
        if (obj instanceof HexCoord){
            return ((HexCoord) obj).getRow() == row && ((HexCoord) obj).getColumn() == column;
        } else {
            return false;
        }
    }

    public boolean isMarked() {
        return marked;
    }

    @Override
    public String toString() {
        return "Grid["+column+"]["+row+"]";
    }
}
