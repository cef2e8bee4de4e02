/*
 * Builds and runs a randomly generated hex battle map. The constructor works in a fixed order: it
 * places territory centres, lays obstacle routes from random entry points, grows territories until
 * none grows, and links neighbours with paths and barracks. Ground decorations, tree sprites, the
 * crater and impact pools and the radar are created after that. Every step shares the territories
 * array, whose slot 0 is a neutral placeholder on tile (0,0) that most loops skip. After
 * construction, distributeArmies hands territories to players through transferUnit, assignUnits
 * walks each player's getUnits(), and g_ attaches everything in layers, which needs setHud to have
 * been called first.
 */
package com.zentador.blitzwars.board;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.battle.hud.ProbabilityArrow;
import com.zentador.blitzwars.battle.hud.RadarView;
import com.zentador.blitzwars.battle.unit.Unit;
import com.zentador.blitzwars.board.error.OutOfGridException;
import com.zentador.blitzwars.board.marker.LabelSprite;
import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.board.route.Snake;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.factory.UnitFactory;
import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.scenes.MatchScene;
import com.zentador.blitzwars.settings.GameSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Stack;

public class BattleMap extends org.andengine.c.a_2 {

	private final GameBoard grid;
	private final GameContext gameContext;
	private final int playerCount;
	private org.andengine.c.e.f barracks;
	private final int territoryCount;
	/**
	 * Slot 0 holds the neutral territory; slots 1..territoryCount hold the real ones, and each
	 * territory's id equals its slot index.
	 */
	private Territory[] territories;
	/**
	 * Obstacle strips laid by generateRoutes; the radar also receives this same list.
	 */
	private ArrayList<LabelSprite> routes;
	private ArrayList<org.andengine.c.e.a.a_2> decorSprites;
	/**
	 * pickPendingAt moves trees out of this list into pendingSprites, so it can shrink after
	 * construction.
	 */
	private ArrayList<org.andengine.c.e.a_2> treeSprites;
	private ArrayList<Unit> unitSprites;
	private final org.andengine.c.e.e[] craters;
	private final org.andengine.c.e.e[] impacts;
	private ProbabilityArrow hud;
	private RadarView radar;

	private Stack<org.andengine.c.e.a_2> pendingSprites;

	private final Battle game;

	/**
	 * The call order matters. generateRoutes needs the centre list that createTerritories returns.
	 * linkTerritories reads neighbour ids and routes only after resolveTerritories has finished
	 * growing. createDecorations checks each tile's selection and territory value, so it runs
	 * after those steps.
	 */
	public BattleMap(float x, float y, Battle game) {
		this.game = game;
		gameContext = game.getContext();
		grid = new GameBoard(x, y, gameContext);
		// The enemies plus the human player; for example, 3 enemies give 4 players.
		playerCount = gameContext.getLevelConfig().getEnemyCount() + 1;
		barracks = gameContext.getTextures().createSprite("barracks");
		barracks.b(2);
		barracks.a_(false);
		barracks.j(true);
		territoryCount = gameContext.getLevelConfig().getTerritoryTotal();
		// One extra slot for the neutral territory, so 8 territories need an array of 9.
		territories = new Territory[territoryCount + 1];
		this.routes = new ArrayList<LabelSprite>();
		// Both pools have GameTables.craterCount entries, so ids passed to hideCraterLater must stay below
		// it.
		craters = new org.andengine.c.e.e[GameTables.craterCount];
		impacts = new org.andengine.c.e.e[GameTables.craterCount];
		pendingSprites = new Stack<org.andengine.c.e.a_2>();
		generateRoutes(createTerritories());
		resolveTerritories();
		linkTerritories();
		createDecorations();
		createRadar();
	}

	/**
	 * Paths from centre coordinate to centre coordinate on the shared grid, with from and to as
	 * slots in territories.
	 */
	private Snake findPath(int from, int to) {
		HexCoord start = territories[from].getTerritoryData().getCoord();
		HexCoord goal = territories[to].getTerritoryData().getCoord();
		return grid.findPath(start, goal, true);
	}

	/**
	 * Collects candidate start points near the centres and along the four edges. For each
	 * candidate, it then walks a random obstacle template's direction bytes. Candidates off the
	 * grid or on a centre are dropped, and so is any route whose walk would step onto a centre.
	 */
	private void generateRoutes(ArrayList<HexCoord> territoryCoords) {
		Random random = new Random();
		ArrayList<HexCoord> possibleCoords = new ArrayList<HexCoord>();
		// add random from city entries
		for (HexCoord coord : territoryCoords) {
			// Three chances in four. A centre at (5,5) then proposes a point with column 7 or 8
			// and row 7 or 8.
			if (random.nextInt(4) > 0) {
				possibleCoords.add(new HexCoord(coord.getColumn() + 2 + random.nextInt(2), coord.getRow() + 2
						+ random.nextInt(2)));
			}
		}
		// add potential entries from left side of grid
		for (int i = 0; i < grid.getRows(); i++) {
			if (random.nextBoolean()) {
				possibleCoords.add(new HexCoord(0, i));
				// Together with the loop's own increment, this skips four rows, so after picking
				// row 0 the next row checked is 4. The other three edges use the same spacing.
				i += 3;
			}
		}
		// add potential entries from right side of grid
		for (int i = 0; i < grid.getRows(); i++) {
			if (random.nextBoolean()) {
				possibleCoords.add(new HexCoord(grid.getColumns() - 1, i));
				i += 3;
			}
		}
		// add potential entries from top side of grid
		for (int i = 0; i < grid.getColumns(); i++) {
			if (random.nextBoolean()) {
				possibleCoords.add(new HexCoord(i, 0));
				i += 3;
			}
		}
		// add potential entries from bottom side of grid
		for (int i = 0; i < grid.getColumns(); i++) {
			if (random.nextBoolean()) {
				possibleCoords.add(new HexCoord(i, grid.getRows() - 1));
				i += 3;
			}
		}
		for (HexCoord current : possibleCoords) {
			// A null from tileAtCoord means the candidate lies outside the grid; centres are
			// excluded so routes never start on one.
			if (grid.tileAtCoord(current) != null && !territoryCoords.contains(current)) {
				LabelSprite route = gameContext.getObstacleTable().createObstacle(
						(byte) new Random().nextInt(gameContext.getObstacleTable().getCount()));
				byte[] directions = route.getDirections();
				ArrayList<HexCoord> routeCoords = new ArrayList<HexCoord>(directions.length + 1);
				routeCoords.add(current);
				for (byte i = 0; i < directions.length; i++) {
					try {
						// The walk is cumulative: each direction is applied from the last
						// coordinate reached, so a template with 5 directions yields up to 6
						// coordinates.
						HexCoord neighbor = current.distantNeighbor(directions[i]);
						// Touching any centre discards the whole route, not just the remaining
						// steps.
						if (territoryCoords.contains(neighbor)) {
							routeCoords.clear();
							break;
						}
						routeCoords.add(neighbor);
						current = neighbor;
					} catch (Exception nta) {
					}
				}
				// A step that throws is skipped without moving current, so the walk continues from
				// the last good coordinate.
				if (!routeCoords.isEmpty()) {
					route.layoutAround(routeCoords, grid);
					this.routes.add(route);
				}
			}
		}
	}

	/**
	 * Assumes every column and row pair inside the grid has a tile, since tile is used without a
	 * null check.
	 */
	private void createDecorations() {
		Random random = new Random();
		decorSprites = new ArrayList<org.andengine.c.e.a.a_2>();
		treeSprites = new ArrayList<org.andengine.c.e.a_2>();
		HexCoord current;
		HexTile tile;
		// create decoration sprites
		org.andengine.c.e.a.a_2 decoration;
		org.andengine.c.e.a_2 decorationTile;
		for (int i = 0; i < grid.getColumns(); i++) {
			for (int u = 0; u < grid.getRows(); u++) {
				current = new HexCoord(i, u);
				tile = grid.tileAtCoord(current);
				// Selected tiles and tiles whose territory value is -1 or -2 never get
				// decorations.
				if (tile.isSelected() || tile.getTerritory() == -2 || tile.getTerritory() == -1) {
					continue;
				}
				// A tile gets something with chance 3/4, split evenly between a ground decoration
				// and a tree.
				if (random.nextInt(4) > 0) {
					if (random.nextBoolean()) {
						decoration = gameContext.getTextures().createDecorations(tile.getPosition());
						decorSprites.add(decoration);
					} else {
						// treeId picks both the sprite name and its offset, so treeOffsets needs
						// at least treeTypeCount entries.
						int treeId = random.nextInt(GameTables.treeTypeCount);
						decorationTile = gameContext.getTextures().createAnimatedSprite("tree" + treeId);
						Vec2 cityOffset = tile.getPosition().add(
								GameTables.treeOffsets[treeId]);
						float s = random.nextFloat();
						// Values under 0.7 are raised to 0.7; values above it get +0.4 half the
						// time. The result lies between 0.7 and just under 1.4, so for example 0.9
						// stays 0.9 or becomes 1.3.
						if (s < 0.7f) {
							s = 0.7f;
						} else if (random.nextBoolean()) {
							s += 0.4f;
						}
						decorationTile.j(s);
						decorationTile.a(cityOffset.getX(), cityOffset.getY());
						decorationTile.f((int) cityOffset.getY());
						treeSprites.add(decorationTile);
					}
				}
			}
		}
		// create crater and impact sprites, hidden off screen
		for (int i = 0; i < craters.length; i++) {
			craters[i] = game.getContext().getTextures().createPlainSprite("crater");
			craters[i].i(false);
			craters[i].a(-craters[i].c_(), -craters[i].d_());
			craters[i].j(true);
			craters[i].a_(false);
		}
		for (int i = 0; i < impacts.length; i++) {
			impacts[i] = game.getContext().getTextures().createPlainSprite("impact");
			impacts[i].i(false);
			impacts[i].a(-impacts[i].c_(), -impacts[i].d_());
			impacts[i].j(true);
			impacts[i].a_(false);
		}
	}

	/**
	 * Centres lie on a square lattice with 4 cells between rows and between columns, each jittered
	 * by rangeMinimum plus a random amount below rangeMaximum. Random centres are then removed
	 * until territoryCount remain, and those survivors become territories 1..n in list order.
	 */
	private ArrayList<HexCoord> createTerritories() {
		Random random = new Random();
		ArrayList<HexCoord> centers = new ArrayList<HexCoord>();

		int rangeMinimum = gameContext.getInteger(R.integer.mapTerritoryCenterRangeMinimum);
		int rangeMaximum = gameContext.getInteger(R.integer.mapTerritoryCenterRangeMaximum);
		int x, y;
		int maxRows, maxColumns;
		// The root is truncated, so a maximum of 20 gives a 4 by 4 lattice of 16 centres.
		// territoryCount must not exceed that number, or the trailing slots of territories stay
		// null.
		maxRows = maxColumns = (int) Math.sqrt(gameContext.getLevelConfig().getMaximalTerritoryCount());
		// generate territory centers
		for (byte i = 0; i < maxColumns; i++) {
			for (byte u = 0; u < maxRows; u++) {
				// rangeMaximum must be positive for nextInt. With i = 2, for example, x is 9 +
				// rangeMinimum + jitter.
				x = 1 + i * 4 + rangeMinimum + random.nextInt(rangeMaximum);
				y = 1 + u * 4 + rangeMinimum + random.nextInt(rangeMaximum);
				centers.add(new HexCoord(x, y));
			}
		}
		// remove excessive centers
		while (centers.size() > territoryCount) {
			centers.remove(new Random().nextInt(centers.size()));
		}
		HexTile neutralTile = grid.tileAtCoord(new HexCoord(0, 0));
		territories[0] = new Territory(gameContext, 0, neutralTile, 0);
		// create big territories
		int index = 1;
		for (HexCoord coord : centers) {
			HexTile tile = grid.tileAtCoord(coord);
			territories[index] = new Territory(gameContext, index, tile, index);
			territories[index].setConquerSprite(gameContext.getTextures().createAnimatedSprite("dustcloud"));
			index++;
		}
		return centers;
	}

	/**
	 * Repeats full passes over territories 1..n until none can grow.
	 */
	private void resolveTerritories() {
		int ready = 0;
		while (ready == 0) {
			ready = 1;
			for (Territory territory : territories) {
				if (territory.getId() != 0) {
					if (territory.isGrowing()) {
						territory.grow(grid, territories);
					}
					// isGrowing is checked again after grow, so a territory that stopped during
					// this pass already counts as ready. One territory still growing sets ready
					// back to 0 and forces another full pass.
					ready &= territory.isGrowing() ? 0 : 1;
				}
			}
		}
	}

	/**
	 * Initializes every real territory first, then gives each one a path to every neighbour.
	 * Neighbour id 0 gets a neutral route from findPathFor. For a pair of real territories the
	 * path is searched only once, and the reverse side receives moves.copy() instead of moves
	 * itself.
	 */
	private void linkTerritories() {
		for (Territory territory : territories) {
			if (territory.getId() != 0) {
				territory.initialize(grid);
			}
		}
		for (int i = 1; i < territories.length; i++) {
			for (Integer targetIndex : territories[i].getNeighborIds()) {
				if (targetIndex == 0) {
					Snake moves = grid.findPathFor(territories[i]);
					territories[i].setNeutralRoute(moves);
				} else if (territories[i].getRouteTo(targetIndex).isEmpty()) {
					Snake moves = findPath(i, targetIndex);
					territories[i].setRouteTo(moves, targetIndex);
					if(territories[targetIndex].getRouteTo(i).isEmpty()){
						territories[targetIndex].setRouteTo(moves.copy(), i);
					}
				}
			}
		}
		// Territory 1 is always registered, as is every territory without a neutral neighbour.
		for (int i = 1; i < territories.length; i++) {
			// When territory 1 also has no neutral neighbour, addBarracks runs for it twice.
			if( i == 1 ){
				gameContext.getBarracksFactory().addBarracks(territories[i], this);
			}
			if (territories[i].getNeutralNeighbor() == null) {
				gameContext.getBarracksFactory().addBarracks(territories[i], this);
			}
		}
	}

	private void createRadar() {
		this.radar = new RadarView(gameContext, territories, routes,
				GameTables.teamColorsDark[gameContext.getLevelConfig().getColorIndex()]);
	}

	/**
	 * Any exception from the tile lookup or from getTerritory, including an index outside
	 * territories, is rethrown as OutOfGridException with the position in its message.
	 */
	public Territory getTerritoryAt(Vec2 position) throws OutOfGridException {
		try {
			HexTile tile = grid.tileAtPoint(position);
			return getTerritory(tile.getTerritory());
		} catch (Exception nti) {
			throw new OutOfGridException("The " + position + " was not within the grid");
		}
	}

	/**
	 * Hides crater id after GameTables.craterHideDelay.
	 */
	public void hideCraterLater(int id) {
		this.craters[id].a(new DelayedHider(this, GameTables.craterHideDelay));
	}

	public void showCrater(int id, float x, float y) {
		this.craters[id].a(x, y);
		this.craters[id].Z();
		this.craters[id].c(1f);
		this.craters[id].j(false);
		this.craters[id].a_(true);
		this.craters[id].f((int) (y + 1));
	}

	public void setHud(ProbabilityArrow hud) {
		this.hud = hud;
	}
	
	public void drawTiles(MatchScene scene){
		grid.drawTiles(scene);
	}

	/**
	 * Only ground decorations are tested, never trees. showDecorationsUnder uses the same test to
	 * reverse this.
	 */
	public void hideDecorationsUnder(org.andengine.c.e.e location) {
		for (org.andengine.c.e.a.a_2 decoration : this.decorSprites) {
			if (decoration.a((org.andengine.c.d.b) location)) {
				decoration.a_(false);
			}
		}
	}

	/**
	 * Shows or hides the troop labels of every territory. The neutral territory is skipped
	 * in both cases.
	 */
	public void setTroopLabelsShown(boolean shown) {
		if (shown) {
			for (Territory territory : territories) {
				if (territory.getId() != 0) {
					territory.showTroopLabel();
				}
			}
		} else {
			for (Territory territory : territories) {
				if (territory.getId() != 0) {
					territory.hideTroopLabel();
				}
			}
		}
	}

	/**
	 * Builds one player index per real territory, territoriesPerPlayer consecutive entries per
	 * player, then shuffles them. For example, 6 territories at 2 each give [0,0,1,1,2,2].
	 * Shuffled entry i goes to territory i+1, so players must be longer than the highest index
	 * produced.
	 */
	public void distributeArmies(BasePlayer[] players) {
		byte territoriesPerPlayer = gameContext.getLevelConfig().getTerritoriesPerPlayer();
		ArrayList<Integer> playerAssigment = new ArrayList<Integer>();
		int playerIndex = 0, totalIndex = 0;
		// territories.length - 1 equals territoryCount, so slot 0 never gets an owner.
		for (int i = 0; i < territories.length - 1; i++) {
			playerAssigment.add(playerIndex);
			totalIndex++;
			if (totalIndex >= territoriesPerPlayer) {
				playerIndex++;
				totalIndex = 0;
			}
		}

		Collections.shuffle(playerAssigment);

		for (int i = 0; i < playerAssigment.size(); i++) {
			players[playerAssigment.get(i)].transferUnit(territories[i + 1]);
		}

		for (BasePlayer player : players) {
			player.refreshUnits();
		}
	}

	@Override
	public void a_() {
		W();
		for (Territory territory : territories) {
			territory.releaseBorders();
			territory.e_();
		}
		radar.releaseLayers();
	}

	public Territory getTerritory(int index) {
		return territories[index];
	}

	public ArrayList<LabelSprite> getRoutes() {
		return routes;
	}

	@Override
	protected void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		X();
	}

	/**
	 * The i-- after remove makes the next pass look at the element that shifted into the freed
	 * index. For example, if trees 2 and 3 both contain the point, both are moved.
	 */
	public void pickPendingAt(float x, float y) {
		for (int i = 0; i < this.treeSprites.size(); i++) {
			if (treeSprites.get(i).b(x, y)) {
				pendingSprites.push(treeSprites.remove(i--));
			}
		}
	}

	/**
	 * Each owned territory gets two units on its centre: a size 1 unit facing a random value from
	 * 0 to 5, and a size 0 unit beneath it. Extra troops are then spread over the player's
	 * territories until the player's budget is used up.
	 */
	public void assignUnits(BasePlayer[] players) {
		unitSprites = new ArrayList<Unit>(gameContext.getLevelConfig().getTotalTerritories());
		GameSettings config = gameContext.getLevelConfig();
		UnitFactory unitFactory = new UnitFactory(gameContext, game);
		Random random = new Random();
		Unit unit, underUnit;
		for (BasePlayer player : players) {
			for (Territory territory : player.getUnits()) {
				unit = unitFactory.createUnit(territory.getTerritoryData().getCoord());
				underUnit = unitFactory.createUnit(territory.getTerritoryData().getCoord());
				unit.setSize((byte) 1);
				unit.setFacing(random.nextInt(6));
				underUnit.setSize((byte) 0);
				underUnit.a_(false);
				underUnit.j(true);
				territory.setUnits(unit, underUnit);
			}
			// The budget is the configured count minus owned territories minus one; for example,
			// 10 configured and 4 owned leave 5.
			int unitsAvailable = config.getTerritoryCount(player.getPlayerId()) - player.getUnits().size() - 1;
			while (unitsAvailable > 0) {
				for (Territory territory : player.getUnits()) {
					byte maximalPower = territory.getRecruitable();
					if (maximalPower > 0) {
						// The grant never exceeds what is left. Above 2 it becomes a random value
						// below the cap, so with 5 left and 4 recruitable it ends up between 0 and
						// 3.
						if (unitsAvailable <= maximalPower) {
							maximalPower = (byte) unitsAvailable;
						}
						if (maximalPower > 2) {
							maximalPower = (byte) random.nextInt(maximalPower);
						}
						territory.getTroops().growBy(maximalPower);
						unitsAvailable -= maximalPower;
					}
					// Labels are shown again on every cycle, so a territory's label is refreshed
					// after each grant.
					territory.showTroopLabel();
				}
			}
		}
	}

	public void moveBarracks(float x, float y) {
		barracks.a(x - barracks.c_() / 2f, y - barracks.d_() / 2f);
	}

	public GameBoard getGrid() {
		return grid;
	}

	@Override
	public void f() {
		super.f();
		W();
	}

	@Override
	public void g_() {
		super.g_();

		c(grid); // draw map to layer first

		for (Territory territory : territories) {
			if (territory.getId() != 0) { // attach all territories except index
											// 0
				c(territory);
			}
		}

		for (LabelSprite route : routes) {
			c(route);
		}
		for (org.andengine.c.e.a.a_2 decor : decorSprites) {
			c(decor);
		}

		for (org.andengine.c.e.a_2 decor : treeSprites) {
			c(decor);
		}

		for (Territory territory : territories) {
			if (territory.getId() != 0) { // add visuals
				// Whether a move army is attached is decided once, from the territory's state at
				// the moment this runs.
				if (territory.isMoving() || territory.isAttackable()) {
					c(territory.getMoveArmy());
				}
				c(territory.getTroops());
				c(territory.getUnitsOnMove());
				c(territory.getConquerSprite());
				c(territory.getBox());
			}
		}

		for (org.andengine.c.e.e sprite : craters) {
			c(sprite);
		}

		for (org.andengine.c.e.e sprite : impacts) {
			c(sprite);
		}
		c(barracks);
		// hud is dereferenced straight away, so setHud must be called before this.
		c(hud);
		hud.f((int) (gameContext.getLevelConfig().getMapOffset() + 100f));
		k(true);
	}

	public RadarView getRadar() {
		return radar;
	}

	public org.andengine.c.e.f getBarracks() {
		return barracks;
	}

	/**
	 * The tile the camera starts on: the centre of the human player's (team 0) territory with the
	 * most neighbours, as getFirstUnit gives it; the first one while none has a neighbour.
	 */
	public HexTile getFocus() {
		return game.getTeam(0).getFirstUnit().getTerritoryData();
	}

	/**
	 * Shows again the ground decorations under the marker of a lost factory, undoing
	 * hideDecorationsUnder.
	 */
	public void showDecorationsUnder(org.andengine.c.e.e location) {
		for (org.andengine.c.e.a.a_2 decoration : this.decorSprites) {
			if (decoration.a((org.andengine.c.d.b) location)) {
				decoration.a_(true);
			}
		}
	}

	/**
	 * Flashes the map for the given seconds when an explosion is shown.
	 */
	public void flash(float duration) {
		a(new org.andengine.c.a.a(duration, 0.5f, 1f));
	}

}
