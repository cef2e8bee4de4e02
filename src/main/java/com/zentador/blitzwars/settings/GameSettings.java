/*
 * Holds the new-game choices (difficulty, enemy count, map size, colour index), loaded either from
 * a saved UnitState or from GameTables defaults, with upper bounds taken from the same defaults.
 * recalculate turns enemy count and map size into player count, territory totals and per-player
 * contingents, and runs after every change to either value. The step methods and setColorIndex
 * save through context.saveGame; setEnemyCount and reduceTerritoryCount do not.
 */
package com.zentador.blitzwars.settings;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.storage.model.UnitState;

public class GameSettings {

	private final GameContext context;

	private int colorIndex;

	private final byte maxDifficulty;
	private final byte maxEnemyCount;
	private final byte maxMapSize;

	private byte difficulty;
	private byte enemyCount;
	private byte mapSize;

	private int playerCount;
	private byte territoriesPerPlayer;

	private int maximalTerritoryCount;
	private int actualTerritoryCount;

	private int[] territoryCounts;

	// ----------------------------------------------

	public GameSettings(UnitState details, GameContext context) {
		this.context = context;

		// --------------------

		maxMapSize = GameTables.gameSettingsDefaults[0];
		maxEnemyCount = GameTables.gameSettingsDefaults[1];
		maxDifficulty = GameTables.gameSettingsDefaults[2];

		// --------------------

		difficulty = details.getDefense();
		enemyCount = details.getAttack();
		mapSize = details.getMovement();

		colorIndex = details.getScore();

		recalculate();
	}

	public GameSettings(GameContext context) {
		this.context = context;

		// --------------------

		maxMapSize = GameTables.gameSettingsDefaults[0];
		maxEnemyCount = GameTables.gameSettingsDefaults[1];
		maxDifficulty = GameTables.gameSettingsDefaults[2];

		// --------------------

		difficulty = GameTables.gameSettingsDefaults[3];
		enemyCount = GameTables.gameSettingsDefaults[4];
		mapSize = GameTables.gameSettingsDefaults[5];

		colorIndex = GameTables.gameSettingsDefaults[6];

		recalculate();
	}

	// ----------------------------------------------

	private void recalculate() {
		playerCount = enemyCount + 1;

		// Example: mapSize 2 with 3 enemies gives 4 + 12 + 9 = 25 territories, 25 / 4 = 6 per
		// player, 24 in use and a common contingent of 6 * 3 + 3 = 21.
		maximalTerritoryCount = mapSize * mapSize + mapSize * 6 + 9;
		// The byte cast wraps once the quotient passes 127.
		territoriesPerPlayer = (byte) (maximalTerritoryCount / playerCount);
		actualTerritoryCount = playerCount * territoriesPerPlayer;

		int commonContingent = territoriesPerPlayer * 3 + enemyCount;

		// A new array replaces the old one, so amounts taken by reduceTerritoryCount are lost.
		territoryCounts = new int[playerCount];

		for (int i = 0; i < territoryCounts.length; i++) {
			int additionalContingent = 0;

			// Players with a higher index get additional territories.

			if (i > 3) {
				if (i > 5) {
					if (i > 6) {
						additionalContingent = 3;
					} else {
						additionalContingent = 2;
					}
				} else {
					additionalContingent = 1;
				}
			}

			territoryCounts[i] = commonContingent + additionalContingent;

		}
	}

	// ----------------------------------------------

	public int getColorIndex() {
		return colorIndex;
	}

	public void setEnemyCount(byte enemyCount) {
		// Unlike the step methods, no bounds are applied and nothing is saved.
		this.enemyCount = enemyCount;
		recalculate();
	}

	// ----------------------------------------------

	public void setColorIndex(int colorIndex) {
		this.colorIndex = colorIndex;
		refresh();
	}

	/**
	 * Each change of the new-game settings is saved at once, as UnitCounts does for the options.
	 */
	private void refresh() {
		context.saveGame();
	}

	public void reduceTerritoryCount(int playerIndex, int amount) {
		// No bounds check: an index outside 0 to playerCount - 1 throws
		// ArrayIndexOutOfBoundsException.
		territoryCounts[playerIndex] -= amount;
	}

	// ----------------------------------------------

	public byte getDifficulty() {
		return difficulty;
	}

	public int getTerritoryCount(int playerIndex) {
		return territoryCounts[playerIndex];
	}

	public byte getEnemyCount() {
		return enemyCount;
	}

	public byte getMapSize() {
		return mapSize;
	}

	// ----------------------------------------------

	public byte increaseDifficulty() {
		if (difficulty < maxDifficulty) {
			difficulty++;
		} else {
			// A value already above the maximum is pulled back to it.
			difficulty = maxDifficulty;
		}

		refresh();

		return difficulty;
	}

	public byte decreaseDifficulty() {
		if (difficulty > 0) {
			difficulty--;
		} else {
			difficulty = 0;
		}

		refresh();

		return difficulty;
	}

	public byte increaseEnemyCount() {
		if (enemyCount < maxEnemyCount) {
			enemyCount++;
		} else {
			enemyCount = maxEnemyCount;
		}

		recalculate();

		refresh();

		return enemyCount;
	}

	public byte decreaseEnemyCount() {
		// The floor is 1: 3 becomes 2, while 2, 1 or anything lower becomes 1.
		if (enemyCount > 2) {
			enemyCount--;
		} else {
			enemyCount = 1;
		}

		recalculate();

		refresh();

		return enemyCount;
	}

	// ----------------------------------------------

	public byte increaseMapSize() {
		if (mapSize < maxMapSize) {
			mapSize++;
		} else {
			mapSize = maxMapSize;
		}

		recalculate();

		refresh();

		return mapSize;
	}

	public byte decreaseMapSize() {
		if (mapSize > 0) {
			mapSize--;
		} else {
			mapSize = 0;
		}

		recalculate();

		refresh();

		return mapSize;
	}

	// ----------------------------------------------

	public float getMapScale() {
		// mapSize indexes the tables directly, so it must stay within their length.
		return GameTables.mapScales[mapSize];
	}

	public float getMapOffset() {
		return GameTables.mapOffsets[mapSize];
	}

	public int getMapRows() {
		// The resource array is read again on every call.
		return context.getIntArray(R.array.mapHexagonRows)[mapSize];
	}

	public int getMapColumns() {
		return context.getIntArray(R.array.mapHexagonColumns)[mapSize];
	}

	public int getTerritoryTotal() {
		// Players times the per-player share, which can be below getMaximalTerritoryCount: 24
		// against 25 in the example above.
		return actualTerritoryCount;
	}

	public byte getTerritoriesPerPlayer() {
		return territoriesPerPlayer;
	}

	public int getMaximalTerritoryCount() {
		return maximalTerritoryCount;
	}

	/**
	 * Sums the contingents, including any reductions, so it can differ from getTerritoryTotal.
	 */
	public int getTotalTerritories() {
		int sum = 0;

		for (int i = 0; i < territoryCounts.length; i++) {
			sum += territoryCounts[i];
		}

		return sum;
	}

	// ----------------------------------------------

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Settings: ");
		sb.append("maxDifficulty = ").append(maxDifficulty);
		sb.append(" difficulty = ").append(difficulty);
		sb.append(" maxMapSize = ").append(maxMapSize);
		sb.append(" mapSize =  ").append(mapSize);
		sb.append(" maxEnemyCount = ").append(maxEnemyCount);
		sb.append(" enemyCount =  ").append(enemyCount);
		sb.append(" territoriesPerPlayer = ").append(territoriesPerPlayer);
		sb.append(" maximalNumberOfTerritories = ").append(maximalTerritoryCount);
		sb.append(" actual number of territories = ").append(actualTerritoryCount);
		return sb.toString();
	}

}
