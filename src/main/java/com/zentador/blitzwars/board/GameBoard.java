/*
 * Builds a hex grid sized from the level config plus three randomly filled sprite layers, and
 * searches routes across it. Tiles live in tiles[column][row]; after construction each tile links
 * its neighbors, and border tiles hold territory 0. findPath runs a breadth-first search that
 * stores parents on the tiles' own HexCoord objects, buildPath turns that chain into a Snake, and
 * resetTiles clears it, so one search must finish before the next starts.
 */
package com.zentador.blitzwars.board;

import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.board.route.Snake;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.scenes.MatchScene;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

/**
 * Holds the hex tiles of the board and its background layers, and finds routes between tiles.
 */
public class GameBoard extends org.andengine.c.a_2 {

    private final GameContext context;
    private final int columns;
    private final int rows;
    private HexTile[][] tiles;
    private final float width;
    private final float height;
    private final int backgroundRows;
    private final int backgroundColumns;
    private org.andengine.c.e.a.a_2 desertLayer;
    private org.andengine.c.e.a.a_2 mountainLayer;
    private org.andengine.c.e.a.a_2 backgroundLayer;

    public GameBoard(float width, float height, GameContext context) {
        this.context = context;
        columns = context.getLevelConfig().getMapColumns();
        rows = context.getLevelConfig().getMapRows();
        tiles = new HexTile[columns][rows];
        this.width = width;
        this.height = height;
        // Background sprites are spaced 192 by 190 px, so the counts cover the board plus four
        // spare: a 1910 px high board gives 10 + 4 = 14 rows.
        backgroundRows = Math.round(height/191.0F) + 4;
        backgroundColumns = Math.round(width/193.0F) + 4;
        buildBackground();
        buildTiles();
    }

    private void buildBackground() {
        backgroundLayer = new org.andengine.c.e.a.a_2(context.getTextures().getTexture(2), backgroundRows*backgroundColumns, context.getEngine());
        Random random = new Random();
        for (int i=0; i< backgroundRows; i++){
            for (int j=0; j< backgroundColumns; j++){
                org.andengine.c.e.e sprite = context.getTextures().createSprite("backgroundTexture0"+(random.nextInt(6)+1));
                sprite.a(j*192, i*190);
                backgroundLayer.a(sprite);
            }
        }
        backgroundLayer.j();
        backgroundLayer.j(true);

        // Random count below a bound that grows with map size: mapSize 2 gives a bound of 25, so 0
        // to 24 sprites.
        int mountainCount = random.nextInt(10+(context.getLevelConfig().getMapSize() + 1) * 5);
        mountainLayer = new org.andengine.c.e.a.a_2(context.getTextures().getTexture(24), mountainCount, context.getEngine());
        for (int i=0; i< mountainCount; i++){
            // width - 200 and height - 200 must round to a positive number, or nextInt throws
            // IllegalArgumentException.
            float x = random.nextInt(Math.round(width - 200));
            float y = random.nextInt(Math.round(height - 200));
            org.andengine.c.e.e sprite;
            sprite = context.getTextures().createSprite("desert"+random.nextInt(4));
            sprite.a(x, y);
            mountainLayer.a(sprite);
        }
        mountainLayer.j();
        mountainLayer.j(true);

        int desertCount = random.nextInt(10+(context.getLevelConfig().getMapSize() + 1) * 5);
        desertLayer = new org.andengine.c.e.a.a_2(context.getTextures().getTexture(33), desertCount, context.getEngine());
        for (int i=0; i< desertCount; i++){
            float x = random.nextInt(Math.round(width - 200));
            float y = random.nextInt(Math.round(height - 200));
            org.andengine.c.e.e sprite;
            sprite = context.getTextures().createSprite("desert"+(random.nextInt(4)+4));
            sprite.a(x, y);
            desertLayer.a(sprite);
        }
        desertLayer.j();
        desertLayer.j(true);
    }

    private void buildTiles(){
        float x = HexTile.OFFSET_X;
        float y = HexTile.OFFSET_Y;
        for (int i=0; i< columns; i++){
            // Each column is laid out as a horizontal strip: column 0 at y 138 with x 83, 247,
            // 411, column 1 at y 276 from x 164, column 2 back at x 83.
            for (int j=0; j< rows; j++){
                tiles[i][j] = context.getHexagonFactory().createHexagon(x,y);
                tiles[i][j].setCoord(new HexCoord(i, j));
                x += HexTile.TILE_WIDTH;
                // Initializing out of the map tiles as well as the generator base on each side
                if (i == 0 || j == 0 || i == columns-1 || j == rows-1){
                    // Inner tiles keep the -1 set by the HexTile constructor.
                    tiles[i][j].setTerritory(0);
                }
            }

            y += HexTile.OFFSET_Y;

            if (i%2 == 0){
                x = HexTile.TILE_WIDTH;
            } else {
                x = HexTile.OFFSET_X;
            }
        }

        // Associate each tile to its neighbors
        for (HexTile[] column : tiles) {
            for (HexTile tile : column) {
                tile.initNeighbors(this);
            }
        }
    }

    /**
     * Compares column first, then row, where a larger row counts as up, so it also returns a code
     * for cells that are not adjacent. Example: (3,4) to (2,5) gives 0; equal coordinates give 4.
     */
    public byte directionBetween(HexCoord c1, HexCoord c2){
        int x1 = c1.getColumn();
        int y1 = c1.getRow();
        int x2 = c2.getColumn();
        int y2= c2.getRow();
        byte direction = -1;

        if (x1 > x2){
            if (y1 < y2){
                direction = 0;
            } else {
                direction = 5;
            }
        } else if (x1 == x2){
            if (y1 < y2){
                direction = 1;
            } else {
                direction = 4;
            }
        } else {// Here x1 always is less to x2
            if (y1 < y2){
                direction = 2;
            } else {
                direction = 3;
            }
        }

        return direction;
    }

    /**
     * Cells join the FIFO queue only if they have no parent yet and share the origin's or target's
     * territory, so the first time target is reached its parent chain is a shortest route inside
     * those territories. Returns null if the queue empties first.
     */
    public Snake findPath(HexCoord origin, HexCoord target, boolean toSecond){
        int originTerritory = tileAtCoord(origin).getTerritory();
        int targetTerritory = tileAtCoord(target).getTerritory();
        Snake route = new Snake(this);
        LinkedList<HexCoord> cells = new LinkedList<HexCoord>();
        boolean found = false;
        cells.add(origin);
        // The mark stops buildPath's walk back at the origin.
        origin.setMarked(true);
        byte[] directionOrder;
        directionOrder = new byte[]{0, 1, 2, 3, 4, 5};

        while (!found) {
            HexCoord currentCoord = cells.poll();
            if (currentCoord == null){
                // Every reachable cell was visited without reaching the target; the parents are
                // cleared for the next search, as buildPath does.
                resetTiles();
                return null;
            }
            for (byte i=0; i < directionOrder.length; i++){
                HexCoord neighbor = currentCoord.neighbor(directionOrder[i]);//Allow get non-existent tiles
                try{
                    // Off the board, tileAtCoord returns null and getCoord throws the
                    // NullPointerException caught below.
                    HexTile neighborTile = tileAtCoord(neighbor);
                    HexCoord neighborCoord = neighborTile.getCoord();
                    if (neighborCoord.hasParent() ||
                            (neighborTile.getTerritory() != originTerritory && neighborTile.getTerritory() != targetTerritory)){
                        continue; //skip
                    }
                    // The tile's own HexCoord gets the parent, not the computed neighbor, so
                    // resetTiles can clear it.
                    cells.add(neighborCoord);
                    neighborCoord.setParent(currentCoord, directionOrder[i]);
                    if (neighborCoord.equals(target)){
                        route = buildPath(neighborCoord, toSecond);
                        found = true;
                        break;//Route found
                    }
                } catch (NullPointerException e){
                    // Neighbor is outside the board, skip it
                }
            }
        }
        cells.clear();
        return route;
    }

    /**
     * Starts from a neighbor in territory 0 when the territory touches one, otherwise two steps
     * away in direction 0 or 5 chosen at random, and searches to the territory's coordinate.
     */
    public Snake findPathFor(Territory territory){
        Snake path;
        if (territory.getNeighborIds().contains(0)){
            path = findPath(territory.getNeutralNeighbor(), territory.getTerritoryData().getCoord(), false);
        } else {// Not linked to territory 0, start two cells away from the territory
            byte generatorSide = (byte) (new Random().nextBoolean()?0:5);
            path = findPath(
                    territory.getTerritoryData().getCoord().neighbor(generatorSide).neighbor(generatorSide),
                    territory.getTerritoryData().getCoord(), false);
        }
        return path;
    }

    /**
     * Walks parents back from the target until a coordinate with no parent or a marked one,
     * selecting each tile, then feeds the cells to the Snake in reverse so the route starts at the
     * origin.
     */
    private Snake buildPath(HexCoord coord, boolean toSecond){
        ArrayList<HexCoord> cells = new ArrayList<HexCoord>();
        while(coord.hasParent() && !coord.isMarked()){
            tileAtCoord(coord).setSelected(true);
            cells.add(coord);
            coord = coord.getParent();
        }
        cells.add(coord);
        tileAtCoord(coord).setSelected(true);
        Snake route = new Snake(this);
        for (int i = cells.size()-1; i >= 0; i--) {
            route.addCell(cells.get(i));
        }
        if (toSecond){
            route.chooseNext();
        }
        // Must follow the walk, which reads the parents; marked flags are left as they are.
        resetTiles();
        return route;
    }

    public HexTile tileAt(int i, int j) {
        return tiles[i][j];
    }

    /**
     * The first index is floor(y / 138); the second is floor(x / 164) when that index is even, and
     * round(x / 164) - 1 when odd, for the shifted strips. Example: (400, 300) gives 2 and 328 /
     * 164 = 2, so tiles[2][2]; points off the grid throw from tileAt.
     */
    public HexTile tileAtPoint(Vec2 point) {
        float x = point.getX();
        float y = point.getY();
        int yM = Math.round((y - y%HexTile.OFFSET_Y)/ HexTile.OFFSET_Y);
        int xM = yM%2==0?
                Math.round((x - x%HexTile.TILE_WIDTH)/ HexTile.TILE_WIDTH):
                Math.round(x/ HexTile.TILE_WIDTH)-1;
        return tileAt(yM, xM);
    }

    /**
     * Any indexing exception yields null, which findPath uses to skip cells off the board.
     */
    public HexTile tileAtCoord(HexCoord coord){
        HexTile tile = null;
        try {
            tile = tiles[coord.getColumn()][coord.getRow()];
        } catch (Exception e){/*Don't do anything, just return null*/}
        return tile;
    }

    public void drawTiles(MatchScene scene) {
        // Add tiles in correct order
        for(int i=0; i<columns; i++){
            for (int j=1; j<rows; j++){// Do not load map upper border
                scene.a(tiles[i][j]);
            }
        }
    }

    public int getRows() {
        return rows;
    }

    public Vec2 positionOf(HexCoord coord) {
        return tiles[coord.getColumn()][coord.getRow()].getPosition();
    }

    public int getColumns() {
        return columns;
    }

    public void resetTiles() {
        for (HexTile[] tile : tiles) {
            for (HexTile hexTile : tile) {
                hexTile.getCoord().reset();
            }
        }
    }

    @Override
    public void f() {
        super.f();
        W();
    }

    @Override
    public void g_() {
        super.g_();
        c(backgroundLayer);
        c(mountainLayer);
        c(desertLayer);
    }
}
