/*
 * A Territory collects one player's hex tiles into a board region and owns everything drawn for
 * it: border, alternate-border, unit and mini-map batches, the radar dot and pulsing ring, the
 * crate box and the conquer sprite. The constructor sets up the tiles, radar sprites and pulse
 * modifiers. initialize must then run once every tile's territory id is final, and setUnits and
 * setOwner must follow before play. A turn runs through chooseMoveTarget, moveTo, setMovingTroops
 * and then startRoute or playConquerAnimation. The timer and animation listeners in this package
 * read the package-private fields box, unitsOnMove, radarRing, conquerSprite and ready.
 */
package com.zentador.blitzwars.board.marker;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.action.Action;
import com.zentador.blitzwars.ai.BasePlayer;
import com.zentador.blitzwars.battle.unit.Unit;
import com.zentador.blitzwars.board.BattleMap;
import com.zentador.blitzwars.board.GameBoard;
import com.zentador.blitzwars.board.HexCoord;
import com.zentador.blitzwars.board.HexTile;
import com.zentador.blitzwars.board.route.RouteSprite;
import com.zentador.blitzwars.board.route.Snake;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.geometry.Vec2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.andengine.c.a.n;
import org.andengine.c.a.t;
import org.andengine.c.a_2;

/**
 * Entity holding the tiles, borders, mini map and units of the territory of a
 * single player on the game board.
 */
public class Territory extends a_2 implements Cloneable {
	/**
	 * These three lists are filled in parallel by buildBorders, with one entry per border edge of
	 * every tile.
	 */
	private ArrayList<org.andengine.c.e.f> borderSprites;
	private ArrayList<org.andengine.c.e.f> miniBorderSprites;
	private ArrayList<org.andengine.c.e.f> altBorderSprites;
	private org.andengine.c.e.a.a_2 borderBatch;
	private org.andengine.c.e.a.a_2 altBorderBatch;
	/**
	 * This value is remembered so applyPlayerColor can reapply the current selection after
	 * recolouring.
	 */
	private boolean batchSelected;
	/**
	 * This flag lets setPulseState ignore repeated calls with the same state.
	 */
	private boolean pulsing;
	private org.andengine.c.e.a.a_2 miniMapBatch;
	/**
	 * Each slot matches the same index of neighborIds after initialize sorts it.
	 */
	private Snake[] routes;
	private Snake neutralRoute;
	private org.andengine.c.e.a.a_2 unitBatch;
	private Territory parent;
	org.andengine.c.e.a_2 conquerSprite;
	private boolean attackable;
	private boolean highlighted;
	private MarkerSprite moveArmy;
	private BasePlayer owner;

	/**
	 * The listeners in this package read this unit, and reset folds its size back into troops.
	 */
	Unit unitsOnMove;

	final GameContext context;
	/**
	 * This is read once from R.integer.unitMaximum and caps what getRecruitable offers.
	 */
	private final int maxUnits;

	private ArrayList<HexTile> tiles;
	/**
	 * The unique id of the Territory, its index on the map.
	 */
	private int id;
	/**
	 * The total number of troops occupying the tles in the Territory
	 */
	private Unit troops;
	/**
	 * True if an attack has been launched this turn and this territory is
	 * selected as the target
	 */
	private boolean moving;
	/**
	 * The hex coordinate of the target of the attack
	 */
	private HexCoord targetCoord;
	/**
	 * True while this Territory can still claim neighbouring tiles
	 */
	private boolean growing;
	/**
	 * Ids of neighboring territories
	 */
	private ArrayList<Integer> neighborIds;
	/**
	 * This player's main territory representation on the map
	 */
	private final HexTile territoryData;

	final org.andengine.c.e.a_2 box;
	private final org.andengine.c.e.f radarDot;
	final org.andengine.c.e.e radarRing;
	private int group;
	/**
	 * This is false while units travel or the crate animation runs. It becomes true again through
	 * reset, setReady, or when startRoute or playConquerAnimation find no units on the move.
	 */
	boolean ready;
	/**
	 * Each modifier carries the listener that starts the other one, so the pulse alternates once
	 * setHighlighted attaches pulseUp.
	 */
	final t pulseUp, pulseDown;

	/**
	 * A Territory is all tiles on the map owned by a single player. It stores
	 * the slob of tiles around ownership with the player. Abutting players will
	 * reference each other in the Territory.
	 * 
	 * @param context
	 *            the GameContext providing a reference to the game
	 * @param id
	 *            the id of this Territory, given to all its tiles
	 * @param t
	 *            the initial tile comprising this Territory
	 */
	public Territory(GameContext context, int id, HexTile t,
			final int group) {
		// The constructor calls addTile(t) below, which needs tiles and id set
		// first.
		this.context = context;
		this.maxUnits = context.getInteger(R.integer.unitMaximum);
		this.tiles = new ArrayList<HexTile>();
		this.id = id;
		this.moving = false;
		this.growing = true;
		neighborIds = new ArrayList<Integer>();
		territoryData = t;
		box = context.getTextures().createAnimatedSprite("box");
		box.a_(false);
		radarDot = context.getTextures().createSprite("radarDot");
		radarDot.a(territoryData.f_() - radarDot.c_() / 2, territoryData
				.g() - radarDot.d_() / 2);
		radarDot.i(false);
		radarRing = context.getTextures().createPlainSprite("radarRing");
		radarRing.a(territoryData.f_() - radarRing.c_() / 2, territoryData
				.g() - radarRing.d_() / 2);
		radarRing.i(false);
		// The group stays -1 until setGroup assigns one.
		this.group = -1;
		ready = true;
		// Gives the initial tile this territory's owner id and re-enables growing.
		addTile(t);

		// The two modifiers swap their last two arguments, so each one plays back the other.
		pulseUp = new t(0.7f, 0.01f, 0.5f);
		pulseDown = new t(0.5f, 0.5f, 0.01f);

		pulseUp.a(new ForwardPulseListener(this));
		pulseDown.a(new ReversePulseListener(this));
	}

	/**
	 * This method clears and refills the mini-map batch, tinting every tile and mini border with
	 * the owner's texture, then passes miniMapWidth divided by the level's map scale to j. It
	 * reads owner, so setOwner must have run.
	 */
	private void refreshMiniMapLit() {
		miniMapBatch.a_();
		for (HexTile t : tiles) {
			t.a(owner.getTexture());
			miniMapBatch.a(t);
		}
		for (org.andengine.c.e.f sprite : miniBorderSprites) {
			sprite.a(owner.getTexture());
			miniMapBatch.a(sprite);
		}
		miniMapBatch.j();
		miniMapBatch
				.j(context
						.getInteger(R.integer.miniMapWidth)
						/ context.getLevelConfig().getMapScale());
		miniMapBatch.c(1f);
	}

	/**
	 * This does the same rebuild as refreshMiniMapLit, but mini borders get b(0, 0, 0) and the
	 * batch gets c(.7f) instead of c(1f).
	 */
	private void refreshMiniMapDimmed() {
		miniMapBatch.a_();
		for (HexTile t : tiles) {
			t.a(owner.getTexture());
			miniMapBatch.a(t);
		}
		for (org.andengine.c.e.f sprite : miniBorderSprites) {
			sprite.b(0, 0, 0);
			miniMapBatch.a(sprite);
		}
		miniMapBatch.j();
		miniMapBatch
				.j(context
						.getInteger(R.integer.miniMapWidth)
						/ context.getLevelConfig().getMapScale());
		miniMapBatch.c(.7f);
	}

	/**
	 * An edge counts as a border when its neighbour coordinate is null, off the board, or owned by
	 * another territory id. The border tiles must already carry their final territory ids. Each
	 * border edge yields three sprites: main, alternate and mini.
	 */
	private void buildBorders(GameBoard board) {
		borderSprites = new ArrayList<org.andengine.c.e.f>();
		altBorderSprites = new ArrayList<org.andengine.c.e.f>();
		miniBorderSprites = new ArrayList<org.andengine.c.e.f>();
		for (HexTile tile : tiles) {
			HexCoord[] neighbors = tile.getNeighbors();
			final int N = neighbors.length;
			boolean[] borders = new boolean[N];
			for (int i = 0; i < N; i++) {
				borders[i] = neighbors[i] == null
						|| board.tileAtCoord(neighbors[i]) == null
						|| board.tileAtCoord(neighbors[i]).getTerritory() != id;
			}
			for (byte i = 0; i < N; i++) {
				if (borders[i]) {
					// The previous and next indices wrap around the edges. For N = 6, edge 0 has
					// prev 5 and next 1, and edge 5 has next 0.
					byte prev = (byte) (i - 1 < 0 ? N - 1 : i - 1);
					byte next = (byte) ((i + 1) % N);
					int select;
					// border tile depends on whether the neighbouring edges are borders too
					if (borders[prev]) {
						if (!borders[next]) {
							select = 3;
						} else {
							select = 0;
						}
					} else {
						if (borders[next]) {
							select = 1;
						} else {
							select = 2;
						}
					}

					org.andengine.c.e.f sprite = context.getTextures().createSprite(
							"territoryBorders" + i);
					sprite.b(tile);
					sprite.b(select);
					borderSprites.add(sprite);
					org.andengine.c.e.f altSprite = context.getTextures().createSprite(
							"territoryBorders" + i);
					altSprite.b(tile);
					altSprite.b(select);
					altBorderSprites.add(altSprite);
					org.andengine.c.e.f miniBorderSprite = context.getTextures()
							.createSprite("miniTerritoryBorders");
					miniBorderSprite.b(tile);
					// The mini border is keyed by the edge index itself, not by select.
					miniBorderSprite.b(i);
					miniBorderSprites.add(miniBorderSprite);
				}
			}
		}
		// The border batches are sized to the border sprite count, and the unit batch holds the
		// tiles themselves.
		borderBatch = new org.andengine.c.e.a.a_2(context
				.getTextures().getTexture(3), borderSprites.size(), context.getEngine());
		for (org.andengine.c.e.f bs : borderSprites) {
			borderBatch.a(bs);
		}
		borderBatch.j();
		unitBatch = new org.andengine.c.e.a.a_2(context
				.getTextures().getTexture(3), tiles.size(), context.getEngine());
		for (HexTile t : tiles) {
			unitBatch.a(t);
		}
		unitBatch.j();
		unitBatch.a_(false);
		altBorderBatch = new org.andengine.c.e.a.a_2(context
				.getTextures().getTexture(3), borderSprites.size(), context.getEngine());
		for (org.andengine.c.e.f altBs : altBorderSprites) {
			altBorderBatch.a(altBs);
		}
		altBorderBatch.j();
		altBorderBatch.a_(false);
		setBorderVisible(false);
	}

	/**
	 * This method must follow buildBorders, because the batch capacity counts the mini border
	 * sprites.
	 */
	private void buildMiniMap(GameBoard board) {
		miniMapBatch = new org.andengine.c.e.a.a_2(context
				.getTextures().getTexture(3),
				tiles.size() + miniBorderSprites.size(),
				context.getEngine());
		for (HexTile t : tiles) {
			miniMapBatch.a(t);

		}
		for (org.andengine.c.e.f miniBorderSprite : miniBorderSprites) {
			miniBorderSprite.b(0, 0, 0);
			miniMapBatch.a(miniBorderSprite);
		}
		miniMapBatch.j();
		// The initial scale comes from GameTables by map size, while later refreshes pass
		// miniMapWidth over the map scale.
		final float scale = GameTables.miniMapScales[context.getLevelConfig()
				.getMapSize()];
		miniMapBatch.j(scale);
	}

	public Snake getNeutralRoute() {
		return neutralRoute;
	}

	public a_2 getMiniMapBatch() {
		return miniMapBatch;
	}

	public org.andengine.c.e.e getRadarDot() {
		return radarDot;
	}

	public org.andengine.c.e.e getRadarRing() {
		return radarRing;
	}

	public int getGroup() {
		return group;
	}

	/**
	 * This folds travelling units back into troops. For example, 8 troops and 3 moving become 11
	 * and 0.
	 */
	public void reset() {
		troops.growBy(unitsOnMove.getSize());
		unitsOnMove.setSize((byte) 0);
		unitsOnMove.a_(false);
		unitsOnMove.j(true);
		box.a_(false);
		box.j(true);
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isMoving() {
		return moving;
	}

	public boolean isAttackable() {
		return attackable;
	}

	public void endMove() {
		// This only acts after moveTo has set moving.
		if (moving) {
			moveArmy.b(2);
		}
	}

	public MarkerSprite getMoveArmy() {
		return moveArmy;
	}

	public void showMoveMarker() {
		// The marker toggles only while a target is chosen and no move is under way.
		if (isAttackable() && !moving) {
			moveArmy.reveal();
		}
	}

	public void hideMoveMarker() {
		if (isAttackable() && !moving) {
			moveArmy.hide();
		}
	}

	public Snake getRouteTo(int id) {
		// The id must be in neighborIds. Otherwise indexOf returns -1 and the array access throws.
		int index = neighborIds.indexOf(id);
		return routes[index];
	}

	/**
	 * This replaces the count rather than adding to it. A value of 0 or less leaves 0 moving and
	 * does not touch ready.
	 */
	public void setMovingTroops(byte troops) {
		unitsOnMove.setSize((byte) 0);
		if (troops > 0) {
			unitsOnMove.growBy(troops);
			ready = false;
			context.getBattle().getMap().X();
		}
	}

	public void initialize(GameBoard board) {
		// Order matters: buildMiniMap sizes its batch from the border sprites, and routes[] is
		// indexed by the sorted neighborIds.
		buildBorders(board);
		buildMiniMap(board);
		Collections.sort(neighborIds);
		routes = new Snake[neighborIds.size()];
		for (int i = 0; i < routes.length; i++) {
			routes[i] = new Snake(board);
		}
		// Owner is usually still null here, so the dimmed mini-map refresh is skipped until
		// applyPlayerColor runs.
		setBatchSelected(false);
	}

	public void grow(GameBoard board, Territory[] territories) {
		if (growing) {
			// Seeded from the clock times the tile count, so territories of different sizes
			// growing at the same moment get different rolls.
			Random r = new Random(System.currentTimeMillis()
					* this.tiles.size());
			int i = 0;
			for (int N = this.tiles.size(); i < N; i++) {
				HexTile t = this.tiles.get(i);
				// Only the first tile with moves left is tried. It advances when nextInt(10) returns 0
				// to 5, a 6 in 10 chance, and either way the loop stops there.
				if (t.hasMovesLeft()) {
					if (r.nextInt(10) <= 5) {
						t.advance(board, this, territories);
					}
					break;
				}
			}
			// i reaches the end only when no tile had moves left. Growing then stays off until
			// addTile adds a tile.
			if (i == this.tiles.size())
				growing = false;
		}
	}

	public void setNeutralRoute(Snake neutralRoute) {
		// The snake is locked before it is stored.
		neutralRoute.setLocked(true);
		this.neutralRoute = neutralRoute;
	}

	public void setRouteTo(Snake route, int id) {
		// This has the same precondition as getRouteTo, and routes exists only after initialize.
		int index = neighborIds.indexOf(id);
		routes[index] = route;
	}

	/**
	 * Places the move marker on the first tile of this territory that is not
	 * covered by a snake of a neighbouring territory.
	 * 
	 * @param m
	 *            the marker to place
	 * @param bm
	 *            the map holding the neighbouring territories
	 */
	public void chooseMoveTarget(MarkerSprite m, BattleMap bm) {
		final ArrayList<HexCoord> friendly = new ArrayList<HexCoord>(
				tiles.size());
		// A territory bordering id 0 is skipped entirely, so it keeps any earlier marker and
		// attackable state.
		if (!neighborIds.contains(0)) {
			for (Integer id : neighborIds) {
				if (id != 0) {
					// Each abutter must hold a snake under this territory's id; its cells
					// and head are collected without duplicates.
					final Snake s = bm.getTerritory(id).getRouteTo(this.id);
					for (HexCoord fc : s.getCells()) {
						if (!friendly.contains(fc))
							friendly.add(fc);
					}
					if (!friendly.contains(s.getCurrent()))
						friendly.add(s.getCurrent());
				}
			}
			// The marker goes on the first tile not covered by any abutter's snake. If every tile
			// is covered, moveArmy, targetCoord and attackable stay unchanged.
			for (HexTile t : tiles) {
				if (!friendly.contains(t.getCoord())) {
					this.moveArmy = m;
					moveArmy.bind(this, t);
					targetCoord = t.getCoord();
					moveArmy.hide();
					this.moving = false;
					this.attackable = true;
					break;
				}
			}
		}
	}

	public void setParent(Territory t) {
		this.parent = t;
	}

	/**
	 * Duplicates are not checked, so adding a tile twice lists it twice.
	 */
	public void addTile(HexTile t) {
		t.setTerritory(this.id);
		this.tiles.add(t);
		growing = true;
	}

	/**
	 * With no units moving, this returns ready at once. Otherwise the moving unit follows the
	 * neutral route from its midpoint.
	 */
	public void startRoute(Action a) {
		if (unitsOnMove.getSize() == 0)
			ready = true;
		else {
			ready = false;
			unitsOnMove.j(false);
			unitsOnMove.a_(true);

			unitsOnMove.a(new RouteSprite(a,
					getNeutralRoute().getSize() / 2, getNeutralRoute(),
					unitsOnMove));
		}
	}

	/**
	 * The crate drops onto the displaced snake's head tile. With a tile at (1000, 800), the target
	 * is (618, 494) and the drop starts at y -506. Three modifiers run in sequence on the box.
	 * Then CrateCrackListener fires at 1.9 and ConquerDelayListener at 3.5, which launches the
	 * units.
	 */
	public void playConquerAnimation(final Action a,
			final Snake displacedSnake) {
		if (unitsOnMove.getSize() == 0) {
			ready = true;
		} else {
			final HexCoord newHQ = displacedSnake.getCurrent();
			HexTile newHQTile = context.getBattle().getMap().getGrid()
					.tileAtCoord(newHQ);
			territoryData.b(newHQTile);
			Vec2 xy = newHQTile.getPosition().translate(
					-382.0F,
					-306.0F);
			// The start Y of the WooshMoveModifier matches the position set on the box below, so
			// the drop starts where the box is placed.
			final n topDown = new WooshMoveModifier(
					this, 2, xy.getY() - 1000, xy.getY());
			final org.andengine.c.a.g fadeIn = new org.andengine.c.a.g(
					0.7f);
			final t punch = new t(2f, 2f, 1f);
			topDown.a(true);
			fadeIn.a(true);
			punch.a(true);
			final org.andengine.c.a.f crateSequence = new org.andengine.c.a.f(
					box);
			crateSequence.a(topDown);
			crateSequence.a(fadeIn);
			crateSequence.a(punch);
			box.j(false);
			box.a(xy.getX(), xy.getY() - 1000);
			box.b(0);
			box.a_(true);
			box.a(crateSequence);
			org.andengine.b.b.b.a e = new CrateCrackListener(this);

			box.a(new org.andengine.b.b.b.b(
					1.9F, e));
			org.andengine.b.b.b.a end = new ConquerDelayListener(this, newHQ,
					a, displacedSnake);
			box.a(new org.andengine.b.b.b.b(
					3.5F, end));
		}
	}

	/**
	 * This needs initialize first, because applyPlayerColor refills the batches that initialize
	 * builds.
	 */
	public void setOwner(BasePlayer owner) {
		this.owner = owner;
		applyPlayerColor(owner);
		if (owner.isHuman())
			radarDot.b(1);
		else
			radarDot.b(0);
	}

	/**
	 * This must run before reset, setMovingTroops, getRecruitable or isFull, since all of them
	 * dereference these units.
	 */
	public void setUnits(Unit troops, Unit unitsOnMove) {
		this.troops = troops;
		this.unitsOnMove = unitsOnMove;
		this.troops.setTerritory(this);
		this.unitsOnMove.setTerritory(this);
	}

	public void addNeighborId(Integer id) {
		// Ids must be added before initialize, which sizes routes from this list.
		if (!neighborIds.contains(id)) {
			neighborIds.add(id);
		}
	}

	public void setConquerSprite(org.andengine.c.e.a_2 sprite) {
		this.conquerSprite = sprite;
		sprite.f(
				sprite.c_() / 2,
				sprite.d_() / 2);
		sprite.j(2f);
		sprite.a_(false);
		sprite.j(true);
	}

	public void setHighlighted(boolean highlighted) {
		// Turning this on hides the dot and starts the alternating pulse on the ring. Turning it
		// off calls Z() on the ring and restores the dot.
		if (highlighted) {
			radarDot.a_(false);
			radarRing.j(false);
			radarRing.a_(true);
			radarRing.f(radarRing.c_() / 2,
					radarRing.d_() / 2);
			radarRing.a(pulseUp);
		} else {
			radarRing.Z();
			radarRing.j(true);
			radarRing.a_(false);
			radarDot.a_(true);
		}
	}

	public void cancelMove() {
		// This undoes moveTo. It restores attackable, shows the decorations moveTo hid, and resets
		// the marker.
		if (moving) {
			moving = false;
			attackable = true;
			context.getBattle().getMap().showDecorationsUnder(getMoveArmy());
			moveArmy.reset();
			moveArmy.hide();
		}
	}

	public void positionConquer(float x, float y) {
		conquerSprite.j(false);
		conquerSprite.j(2f);
		conquerSprite.a(x - conquerSprite.c_() / 2, y
				- conquerSprite.d_() / 2);
		// With troops.S() = 3 and unitsOnMove.S() = 5, this passes 7.
		conquerSprite.f(Math.max(troops.S(), unitsOnMove.S()) + 2);
		conquerSprite.a(GameTables.conquerFrameDurations,
				GameTables.conquerFrames, false, new SelectionAnimListener(this));
	}

	public void setGroup(int group) {
		this.group = group;
	}

	/**
	 * The mini map is refilled with tiles only here. The closing setBatchSelected call rebuilds it
	 * again with the border sprites.
	 */
	public void applyPlayerColor(BasePlayer owner) {
		final org.andengine.e.d.a primary = owner.getTexture();
		final org.andengine.e.d.a alternate = owner.getAlternateTexture();
		borderBatch.a_();
		for (org.andengine.c.e.f bs : borderSprites) {
			bs.a(primary);
			borderBatch.a(bs);
		}
		borderBatch.j();
		altBorderBatch.a_();
		for (org.andengine.c.e.f abs : altBorderSprites) {
			abs.a(alternate);
			altBorderBatch.a(abs);
		}
		altBorderBatch.j();
		unitBatch.a_();
		for (org.andengine.c.e.e t : tiles) {
			t.a(primary);
			unitBatch.a(t);
		}
		unitBatch.j();
		unitBatch.a_(false);
		miniMapBatch.a_();
		for (HexTile m : tiles) {
			m.a(primary);
			miniMapBatch.a(m);
		}
		miniMapBatch.j();
		radarDot.a(alternate);
		radarRing.a(alternate);
		setBatchSelected(batchSelected);
	}

	public void setBorderVisible(boolean visible) {
		// Territories with an id of 0 or less are never shown or hidden here.
		if (id > 0) {
			unitBatch.j(false);
			if (visible) {
				unitBatch.a_(true);
			} else {
				unitBatch.a_(false);
			}
			unitBatch.j(true);
		}
	}

	public boolean isNeighbor(Territory t) {
		return neighborIds.contains(t.getId());
	}

	public void setBatchSelected(boolean batchSelected) {
		this.batchSelected = batchSelected;
		// The lit refresh reads owner's texture, so owner must be set before selecting.
		if (this.batchSelected) {
			borderBatch.a_(false);
			altBorderBatch.a_(true);
			if (miniMapBatch != null)
				refreshMiniMapLit();
		} else {
			altBorderBatch.a_(false);
			borderBatch.a_(true);
			if (miniMapBatch != null && owner != null)
				refreshMiniMapDimmed();
		}
	}

	public void setPulseState(boolean pulse) {
		// Tiles are retinted only on a real change, so repeat calls cost nothing.
		if (pulsing != pulse) {
			pulsing = pulse;
			if (pulse) {
				unitBatch.a_();
				for (org.andengine.c.e.e t : tiles) {
					// While pulsing, every tile gets a new org.andengine.e.d.a(1, 0, 0) instead of
					// the owner's texture.
					t.a(new org.andengine.e.d.a(1, 0, 0));
					unitBatch.a(t);
				}
				unitBatch.j();
				unitBatch.a_(true);
			} else {
				unitBatch.a_();
				for (org.andengine.c.e.e t : tiles) {
					t.a(owner.getTexture());
					unitBatch.a(t);
				}
				unitBatch.j();
				unitBatch.a_(false);
			}
		}
	}

	public void setMiniMapLit(boolean lit) {
		// This differs from refreshMiniMapLit only in the mini borders, which get b(1, 0, 0)
		// instead of the owner's texture.
		if (lit) {
			miniMapBatch.a_();
			for (HexTile t : tiles) {
				t.a(owner.getTexture());
				miniMapBatch.a(t);
			}
			for (org.andengine.c.e.f sprite : miniBorderSprites) {
				sprite.b(1, 0, 0);
				miniMapBatch.a(sprite);
			}
			miniMapBatch.j();
			miniMapBatch.j(context
					.getInteger(R.integer.miniMapWidth)
					/ context.getLevelConfig().getMapScale());
			miniMapBatch.c(1f);
		} else {
			refreshMiniMapDimmed();
		}
	}

	@Override
	public void e_() {
		// Any exception in the block is dropped, so super.e_() still runs, but the steps after the
		// failing one are skipped.
		try {
			borderBatch.e_();
			altBorderBatch.e_();
			miniMapBatch.e_();
			unitBatch.e_();
			tiles.clear();
			borderSprites.clear();
			altBorderSprites.clear();
			miniBorderSprites.clear();
			neighborIds.clear();
			troops.e_();
			unitsOnMove.e_();
		} catch (Exception e) {
		}
		super.e_();
	}

	@Override
	public boolean equals(Object other) {
		// Equality depends only on the id.
		return other != null && other instanceof Territory
				&& ((Territory) other).getId() == id;
	}

	@Override
	public void f() {
		super.f();
		W();
	}

	public void setMiniMapAlt(boolean alt) {
		// Here the colouring is inverted: tiles get b(1, 0, 0) and the mini borders get the
		// owner's texture.
		if (alt) {
			miniMapBatch.a_();
			for (HexTile t : tiles) {
				t.b(1, 0, 0);
				miniMapBatch.a(t);
			}
			for (org.andengine.c.e.f sprite : miniBorderSprites) {
				sprite.a(owner.getTexture());
				miniMapBatch.a(sprite);
			}
			miniMapBatch.j();
			miniMapBatch.j(context
					.getInteger(R.integer.miniMapWidth)
					/ context.getLevelConfig().getMapScale());
			miniMapBatch.c(1f);
		} else {
			refreshMiniMapDimmed();
		}
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	@Override
	public void g_() {
		super.g_();
		c(unitBatch);
		c(borderBatch);
		c(altBorderBatch);
	}

	/**
	 * Detaches the batches that g_ attached.
	 */
	public void releaseBorders() {
		d(unitBatch);
		d(borderBatch);
		d(altBorderBatch);
	}

	public Territory getParent() {
		return parent;
	}

	public void moveTo(boolean followup) {
		// This only acts when a target is chosen and no move is running. It sets moving and clears
		// attackable, which cancelMove reverses.
		if (attackable && !moving) {
			moveArmy.select();
			if (followup)
				context.getBattle().getStats().recordCapture();

			context.getBattle().getMap().hideDecorationsUnder(moveArmy);
			positionConquer(
					moveArmy.f_() - moveArmy.c_() / 2,
					moveArmy.g() - moveArmy.d_() / 2);
			moving = true;
			attackable = false;
			context.getCamera().startShake(.4f, 1);
		}
	}

	public boolean hasParent() {
		return parent != null;
	}

	public void clearParent() {
		// This clears the highlighted field only, not the radar visuals that setHighlighted
		// manages.
		highlighted = false;
		parent = null;
	}

	public org.andengine.c.e.a_2 getConquerSprite() {
		return conquerSprite;
	}

	public org.andengine.c.e.a_2 getBox() {
		return box;
	}

	public int getNeighborCount() {
		// Id 0 is not counted. For example, neighbours [0, 2, 5] give 2.
		return neighborIds.contains(0) ? neighborIds.size() - 1 : neighborIds.size();
	}

	public byte getRecruitable() {
		// With maxUnits 10, 4 troops and 3 moving, the result is 3. Any total at or above the cap
		// gives 0.
		byte unitMax = (byte) (maxUnits - troops.getSize() - unitsOnMove
				.getSize());
		return unitMax <= 0 ? 0 : unitMax;
	}

	public HexCoord getNeutralNeighbor() {
		HexCoord attacker = null;
		// This returns the pending target of the first tile that has one, or null.
		for (HexTile tile : tiles) {
			if (tile.hasPendingTarget()) {
				attacker = tile.getPendingTarget();
				break;
			}
		}
		return attacker;
	}

	public BasePlayer getOwner() {
		return owner;
	}

	public boolean isGrowing() {
		return growing;
	}

	public int getId() {
		return id;
	}

	public ArrayList<Integer> getNeighborIds() {
		return neighborIds;
	}

	public HexTile getTerritoryData() {
		return territoryData;
	}

	/**
	 * 
	 * @return the unit holding the troops of this territory
	 */
	public Unit getTroops() {
		return troops;
	}

	public byte getTroopCount() {
		return troops == null ? 0 : troops.getSize();
	}

	public boolean isFull() {
		// This reads unitMaximum again on each call. For example, 6 troops plus 4 moving against a
		// maximum of 10 counts as full.
		return (getTroopCount() + unitsOnMove.getSize()) >= context
				.getResources().getInteger(R.integer.unitMaximum);
	}

	public Unit getUnitsOnMove() {
		return unitsOnMove;
	}

	public void showTroopLabel() {
		troops.initLabel(owner.getTexture());
	}

	public void hideTroopLabel() {
		troops.hideLabel();
	}

	@Override
	public String toString() {
		// This needs at least one neighbour id, plus owner and troops set. Ids [2, 5, 7] are
		// joined as "2,5,7".
		String ids = "";
		for (int i = 0; i < neighborIds.size() - 1; i++) {
			ids += neighborIds.get(i) + ",";
		}
		ids += neighborIds.get(neighborIds.size() - 1);
		return "Territory(" + id + " in group " + group
				+ " with abutters[" + ids + "]) occupied by player "
				+ owner.getPlayerId() + " Units: " + troops.getSize();
	}
}
