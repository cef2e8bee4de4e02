/*
 * Drives the options menu: paired positions step the sound, music, player animation and AI
 * animation levels down or up through the game options, and the OptionsScreen shows the level that
 * comes back. Sound and music steps then refresh their volume. Position 0 leaves to state 0 or 7
 * depending on fromTitle, and 13 closes the activity. Every press ends by running the release
 * handler.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.screens.OptionsScreen;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;
import com.zentador.blitzwars.scenes.BattleScene;

public class HudUpdateHandler extends ArrowController {
	private final GameContext game;

	private BattleScene state;

	/**
	 * Defaults to false until setFromTitle is called, so option 0 leads to state 7 unless a caller
	 * sets it.
	 */
	private boolean fromTitle;

	public HudUpdateHandler(final GameContext game) {
		super();
		this.game = game;
		this.state = game.getBattleScene();
	}

	@Override
	public void onArrowPressed(final int cursorPos) {
		switch (cursorPos) {
			case 0:
				// Opened from the title, option 0 goes back to state 0 instead of state 7.
				if (fromTitle) {
					game.getGameState().changeState((byte) 0);
				} else {
					game.getGameState().changeState((byte) 7);
				}
				break;
			// The screen shows the value the decrement returns, so the options object decides the
			// new level.
			case 2:
				((OptionsScreen) menu).setSoundLevel(game.getOptions().decrementSoundLevel());
				// Refreshing after the level change makes playback follow the new setting at once.
				game.getSoundManager().refreshVolume();
				break;
			case 3:
				((OptionsScreen) menu).setSoundLevel(game.getOptions().incrementSoundLevel());
				game.getSoundManager().refreshVolume();
				break;
			case 5:
				((OptionsScreen) menu).setMusicLevel(game.getOptions().decrementMusicLevel());
				game.getSoundManager().updateMusicVolume();
				break;
			case 6:
				((OptionsScreen) menu).setMusicLevel(game.getOptions().incrementMusicLevel());
				game.getSoundManager().updateMusicVolume();
				break;
			// Animation levels touch no audio, so no refresh follows.
			case 8:
				((OptionsScreen) menu).setPlayerAnimationLevel(game.getOptions().decrementPlayerAnimationLevel());
				break;
			case 9:
				((OptionsScreen) menu).setPlayerAnimationLevel(game.getOptions().incrementPlayerAnimationLevel());
				break;
			case 11:
				((OptionsScreen) menu).setAiAnimationLevel(game.getOptions().decrementAiAnimationLevel());
				break;
			case 12:
				((OptionsScreen) menu).setAiAnimationLevel(game.getOptions().incrementAiAnimationLevel());
				break;
			case 13:
				game.getActivity().closeActivity();
				break;
			default:
				break;
		}
		// This refreshes the description right after a step, for example pressing 9 shows the text
		// for the newly raised player animation level.
		onArrowReleased(cursorPos);
	}

	public void setFromTitle(final boolean fromTitle) {
		this.fromTitle = fromTitle;
	}

	@Override
	public void onArrowReleased(final int cursorPos) {
		// Positions 7 to 9 describe with the player animation level and 10 to 12 with the AI
		// level, while other positions leave the description as it is.
		switch (cursorPos) {
			case 7:
			case 8:
			case 9:
				((OptionsScreen) menu).updateDescription(cursorPos, game.getOptions().getPlayerAnimationLevel());
				break;
			case 10:
			case 11:
			case 12:
				((OptionsScreen) menu).updateDescription(cursorPos, game.getOptions().getAiAnimationLevel());
				break;
			default:
				break;
		}
	}
}
