package com.zentador.blitzwars.settings;

import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.storage.model.UnitState;

/**
 * Holds five unit levels. Only the first two also carry an enabled flag, which follows whether
 * their level is above zero.
 */
public class UnitCounts {

	private final GameContext context;

	private byte primaryLevel;
	private byte secondaryLevel;
	private byte tertiaryLevel;
	private byte quaternaryLevel;
	private byte quinaryLevel;

	private boolean primaryEnabled;
	private boolean secondaryEnabled;

	public UnitCounts(UnitState details, GameContext context) {
		this.context = context;

		primaryLevel = details.getInfantry();
		secondaryLevel = details.getArmor();
		tertiaryLevel = details.getArtillery();
		quaternaryLevel = details.getAir();
		quinaryLevel = details.getNavy();

		// A slot starts enabled exactly when its stored level is positive.
		primaryEnabled = primaryLevel > 0;
		secondaryEnabled = secondaryLevel > 0;
	}

	public UnitCounts(GameContext context) {
		this.context = context;

		primaryLevel = GameTables.optionsDefaults[0];
		secondaryLevel = GameTables.optionsDefaults[1];
		tertiaryLevel = GameTables.optionsDefaults[2];
		quaternaryLevel = GameTables.optionsDefaults[3];
		quinaryLevel = GameTables.optionsDefaults[4];

		primaryEnabled = primaryLevel > 0;
		secondaryEnabled = secondaryLevel > 0;
	}

	/**
	 * Every increment and decrement saves the whole game through the context, so each step is
	 * persisted at once.
	 */
	private void refresh() {
		context.saveGame();
	}

	// ----------------------------------------------

	public byte getPrimaryLevel() {
		return primaryLevel;
	}

	public byte getSecondaryLevel() {
		return secondaryLevel;
	}

	public byte getTertiaryLevel() {
		return tertiaryLevel;
	}

	public byte getQuaternaryLevel() {
		return quaternaryLevel;
	}

	public byte getQuinaryLevel() {
		return quinaryLevel;
	}

	// ----------------------------------------------

	public byte incrementTertiaryLevel() {
		tertiaryLevel++;

		// Tertiary level is capped at 3. The clamp runs after the increment, so a level already at
		// 3 briefly becomes 4 and is pulled back.
		if (tertiaryLevel > 3) {
			tertiaryLevel = 3;
		}

		refresh();

		return tertiaryLevel;
	}

	public byte decrementTertiaryLevel() {
		tertiaryLevel--;

		if (tertiaryLevel < 0) {
			tertiaryLevel = 0;
		}

		refresh();

		return tertiaryLevel;
	}

	public byte incrementQuaternaryLevel() {
		quaternaryLevel++;

		// Quaternary level shares the same 0 to 3 range as the tertiary level.
		if (quaternaryLevel >= 3) {
			quaternaryLevel = 3;
		}

		refresh();

		return quaternaryLevel;
	}

	public byte decrementQuaternaryLevel() {
		quaternaryLevel--;

		if (quaternaryLevel <= 0) {
			quaternaryLevel = 0;
		}

		refresh();

		return quaternaryLevel;
	}

	// ----------------------------------------------

	public byte incrementPrimaryLevel() {
		primaryLevel++;

		// Primary and secondary levels range from 0 to 5. Any positive level re-enables the slot,
		// and dropping to 0 disables it.
		if (primaryLevel >= 5) {
			primaryLevel = 5;
		}

		if (primaryLevel > 0) {
			primaryEnabled = true;
		}

		refresh();

		return primaryLevel;
	}

	public byte decrementPrimaryLevel() {
		primaryLevel--;

		if (primaryLevel <= 0) {
			primaryLevel = 0;
			primaryEnabled = false;
		}

		refresh();

		return primaryLevel;
	}

	public byte incrementSecondaryLevel() {
		secondaryLevel++;

		if (secondaryLevel >= 5) {
			secondaryLevel = 5;
		}

		if (secondaryLevel > 0) {
			secondaryEnabled = true;
		}

		refresh();

		return secondaryLevel;
	}

	public byte decrementSecondaryLevel() {
		secondaryLevel--;

		if (secondaryLevel <= 0) {
			secondaryLevel = 0;
			secondaryEnabled = false;
		}

		refresh();

		return secondaryLevel;
	}

}
