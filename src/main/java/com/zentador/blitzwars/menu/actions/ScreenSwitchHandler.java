/*
 * Drives the game settings menu. Positions 1 to 3, 4 to 6 and 7 to 9 show, lower or raise the
 * difficulty, enemy count and map size in the level config, and 11 and 12 cycle the color backward
 * or forward. Positions 0 and 13 set an exit motion and switch to state 0 or 4. After every press
 * the release handler refreshes the description for the touched group with that group's current
 * value.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.screens.SettingsScreen;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.input.ArrowController;
import com.zentador.blitzwars.scenes.BattleScene;

public class ScreenSwitchHandler extends ArrowController {
	private final GameContext game;

	private BattleScene state;

	public ScreenSwitchHandler(final GameContext game) {
		super();
		this.game = game;
		this.state = game.getBattleScene();
	}

	@Override
	public void onArrowPressed(final int cursorPos) {
		switch (cursorPos) {
			case 0:
				// Exit speed is the screenSwitchSpeed integer resource over ten, so 25 gives 2.5f,
				// and the motion is set before the state changes.
				menu.setExitMotion(game.getInteger(R.integer.screenSwitchSpeed) / 10f,
						5, true);
				game.getGameState().changeState((byte) 0);
				break;
			case 1:
				((SettingsScreen) menu).showDifficulty(game.getLevelConfig().getDifficulty());
				break;
			case 2:
				((SettingsScreen) menu).showDifficulty(game.getLevelConfig().decreaseDifficulty());
				break;
			case 3:
				((SettingsScreen) menu).showDifficulty(game.getLevelConfig().increaseDifficulty());
				break;
			case 4:
				((SettingsScreen) menu).showEnemyCount(game.getLevelConfig().getEnemyCount());
				break;
			case 5:
				((SettingsScreen) menu).showEnemyCount(game.getLevelConfig().decreaseEnemyCount());
				break;
			case 6:
				// keep the enemy count and the map size compatible
				if (game.getLevelConfig().getEnemyCount() == 3
						&& game.getLevelConfig().getMapSize() == 0) {
					// At enemy count 3 with map size 0, running position 9 first raises the map
					// size, so the map grows before increaseEnemyCount runs.
					onArrowPressed(9);
				}
				((SettingsScreen) menu).showEnemyCount(game.getLevelConfig().increaseEnemyCount());
				break;
			case 7:
				((SettingsScreen) menu).showMapSize(game.getLevelConfig().getMapSize());
				break;
			case 8:
				// keep the enemy count and the map size compatible
				if (game.getLevelConfig().getEnemyCount() > 3
						&& game.getLevelConfig().getMapSize() == 1) {
					// With more than 3 enemies on map size 1, the count is first set to 4 and
					// position 5 then lowers and shows it through decreaseEnemyCount, all before
					// the map size drops.
					game.getLevelConfig().setEnemyCount((byte) 4);
					onArrowPressed(5);
				}
				((SettingsScreen) menu).showMapSize(game.getLevelConfig().decreaseMapSize());
				break;
			case 9:
				((SettingsScreen) menu).showMapSize(game.getLevelConfig().increaseMapSize());
				break;
			case 11:
				((SettingsScreen) menu).cycleColor(-1);
				break;
			case 12:
				((SettingsScreen) menu).cycleColor(1);
				break;
			case 13:
				menu.setExitMotion(game.getInteger(R.integer.screenSwitchSpeed) / 10f,
						7, true);
				game.getGameState().changeState((byte) 4);
				break;
			default:
				break;
		}

		// The nested presses in cases 6 and 8 also reach this, so one press can refresh the
		// description twice, and the last call, for the position actually pressed, decides the
		// text.
		onArrowReleased(cursorPos);
	}

	@Override
	public void onArrowReleased(final int cursorPos) {
		switch (cursorPos) {
			case 1:
			case 2:
			case 3:
				((SettingsScreen) menu).updateDescription(cursorPos, game.getLevelConfig().getDifficulty());
				break;
			case 4:
			case 5:
			case 6:
				((SettingsScreen) menu).updateDescription(cursorPos, game.getLevelConfig().getEnemyCount());
				break;
			case 7:
			case 8:
			case 9:
				((SettingsScreen) menu).updateDescription(cursorPos, game.getLevelConfig().getMapSize());
				break;
			case 10:
			case 11:
			case 12:
				((SettingsScreen) menu).updateDescription(cursorPos, game.getLevelConfig().getMapSize());
				break;
			default:
				break;
		}
	}
}
