package com.zentador.blitzwars.settings;

import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.storage.model.UnitState;

/**
 * Holds five option levels. Only the first two also carry an enabled flag, which follows whether
 * their level is above zero.
 */
public class UnitCounts {

	private final GameContext context;

	private byte soundLevel;
	private byte musicLevel;
	private byte playerAnimationLevel;
	private byte aiAnimationLevel;
	private byte quinaryLevel;

	private boolean soundEnabled;
	private boolean musicEnabled;

	public UnitCounts(UnitState details, GameContext context) {
		this.context = context;

		soundLevel = details.getInfantry();
		musicLevel = details.getArmor();
		playerAnimationLevel = details.getArtillery();
		aiAnimationLevel = details.getAir();
		quinaryLevel = details.getNavy();

		// A slot starts enabled exactly when its stored level is positive.
		soundEnabled = soundLevel > 0;
		musicEnabled = musicLevel > 0;
	}

	public UnitCounts(GameContext context) {
		this.context = context;

		soundLevel = GameTables.optionsDefaults[0];
		musicLevel = GameTables.optionsDefaults[1];
		playerAnimationLevel = GameTables.optionsDefaults[2];
		aiAnimationLevel = GameTables.optionsDefaults[3];
		quinaryLevel = GameTables.optionsDefaults[4];

		soundEnabled = soundLevel > 0;
		musicEnabled = musicLevel > 0;
	}

	/**
	 * Every increment and decrement saves the whole game through the context, so each step is
	 * persisted at once.
	 */
	private void refresh() {
		context.saveGame();
	}

	// ----------------------------------------------

	public byte getSoundLevel() {
		return soundLevel;
	}

	public byte getMusicLevel() {
		return musicLevel;
	}

	public byte getPlayerAnimationLevel() {
		return playerAnimationLevel;
	}

	public byte getAiAnimationLevel() {
		return aiAnimationLevel;
	}

	public byte getQuinaryLevel() {
		return quinaryLevel;
	}

	// ----------------------------------------------

	public byte incrementPlayerAnimationLevel() {
		playerAnimationLevel++;

		// Player animation level is capped at 3. The clamp runs after the increment, so a level already at
		// 3 briefly becomes 4 and is pulled back.
		if (playerAnimationLevel > 3) {
			playerAnimationLevel = 3;
		}

		refresh();

		return playerAnimationLevel;
	}

	public byte decrementPlayerAnimationLevel() {
		playerAnimationLevel--;

		if (playerAnimationLevel < 0) {
			playerAnimationLevel = 0;
		}

		refresh();

		return playerAnimationLevel;
	}

	public byte incrementAiAnimationLevel() {
		aiAnimationLevel++;

		// AI animation level shares the same 0 to 3 range as the player animation level.
		if (aiAnimationLevel >= 3) {
			aiAnimationLevel = 3;
		}

		refresh();

		return aiAnimationLevel;
	}

	public byte decrementAiAnimationLevel() {
		aiAnimationLevel--;

		if (aiAnimationLevel <= 0) {
			aiAnimationLevel = 0;
		}

		refresh();

		return aiAnimationLevel;
	}

	// ----------------------------------------------

	public byte incrementSoundLevel() {
		soundLevel++;

		// Sound and music levels range from 0 to 5. Any positive level re-enables the slot,
		// and dropping to 0 disables it.
		if (soundLevel >= 5) {
			soundLevel = 5;
		}

		if (soundLevel > 0) {
			soundEnabled = true;
		}

		refresh();

		return soundLevel;
	}

	public byte decrementSoundLevel() {
		soundLevel--;

		if (soundLevel <= 0) {
			soundLevel = 0;
			soundEnabled = false;
		}

		refresh();

		return soundLevel;
	}

	public byte incrementMusicLevel() {
		musicLevel++;

		if (musicLevel >= 5) {
			musicLevel = 5;
		}

		if (musicLevel > 0) {
			musicEnabled = true;
		}

		refresh();

		return musicLevel;
	}

	public byte decrementMusicLevel() {
		musicLevel--;

		if (musicLevel <= 0) {
			musicLevel = 0;
			musicEnabled = false;
		}

		refresh();

		return musicLevel;
	}

}
