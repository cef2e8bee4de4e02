/*
 * Turns arrow presses on the reinforcement screen into battle commands in two steps, choose and
 * then confirm. Most positions record an option in pendingAction and highlight it, position 4 runs
 * the recorded option, and position 5 may move to state 3. Running an option does one of three
 * things: it leaves state 5 and launches a defense, attack or capture for the current team; it
 * hands construction over to state 6; or it ends the turn.
 */
package com.zentador.blitzwars.menu.actions;

import com.zentador.blitzwars.screens.ConstructionScreen;
import com.zentador.blitzwars.screens.ReinforcementScreen;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.core.GameStateManager;
import com.zentador.blitzwars.input.ArrowController;
import com.zentador.blitzwars.scenes.BattleScene;

/**
 * Battle attack menu
 * 
 */
public class AttackHandler extends ArrowController {
	private final GameContext game;

	private final BattleScene scene;

	private final GameStateManager stateMachine;

	/** selected option, -1 when none */
	private int pendingAction;

	public AttackHandler(final GameContext game) {
		super();
		this.game = game;
		this.scene = game.getBattleScene();
		this.stateMachine = game.getGameState();
		pendingAction = -1;
	}

	/**
	 * Options 0 to 2 differ only in the team call, and 3 stays in state 5 until changeState moves
	 * to state 6. Option 6 ends the turn, while -1 and any other value do nothing.
	 */
	public void runPendingAction() {
		switch (pendingAction) {
			case 0:
				stateMachine.getState((byte) 5).exit();
				scene.onSceneShown();
				game.getBattle().getCurrentTeam().launchDefense();
				game.getCamera().e(0.4f);
				break;
			case 1:
				stateMachine.getState((byte) 5).exit();
				scene.onSceneShown();
				game.getBattle().getCurrentTeam().launchAttack();
				game.getCamera().e(0.4f);
				break;
			case 2:
				stateMachine.getState((byte) 5).exit();
				scene.onSceneShown();
				game.getBattle().getCurrentTeam().launchCapture();
				game.getCamera().e(0.4f);
				break;
			case 3:
				scene.onSceneShown();
				// State 5 is cast to ReinforcementScreen, and its batch count becomes state 6's
				// countdown before activatePending runs on its region and state 6 is entered.
				final ReinforcementScreen reinforce = (ReinforcementScreen) stateMachine.getState((byte) 5);
				((ConstructionScreen) stateMachine.getState((byte) 6))
						.setCountdown(reinforce.getConstructionBatches());
				reinforce.getRegion().activatePending();
				game.getGameState().changeState((byte) 6);
				game.getCamera().e(0.4f);
				break;
			case 6:
				scene.onSceneShown();
				game.getBattle().getTurns().endTurn();
				break;
		}
	}

	@Override
	public void onArrowPressed(final int cursorPos) {
		// Position 4 confirms: the stored option runs once through performAction and the screen's
		// selection is cleared, but with nothing chosen (-1) the press is ignored.
		if (cursorPos == 4) {
			if (pendingAction != -1) {
				performAction(pendingAction);
				((ReinforcementScreen) menu).clearSelection();
			}
		}
		else if (cursorPos == 5) {
			// Continuing works only when the region counts at least one unit.
			if (((ReinforcementScreen) menu).getRegion().getCount() > 0) {
				scene.onSceneShown();
				stateMachine.changeState((byte) 3);
			}

		}
		else {
			// Any other position only records and highlights the choice, for example pressing 1
			// then 4 launches an attack, and nothing runs until 4 is pressed.
			setPendingAction(cursorPos);
			((ReinforcementScreen) menu).chooseOption(cursorPos);
		}
	}

	@Override
	public void onArrowReleased(final int cursorPos) {
	}

	/** Stores the option and runs it at once, then clears it. */
	public void performAction(final int action) {
		// Resetting to -1 afterwards makes a second confirm press do nothing until a new option is
		// chosen.
		setPendingAction(action);
		runPendingAction();
		setPendingAction(-1);
	}

	public void setPendingAction(final int pendingAction) {
		this.pendingAction = pendingAction;
	}
}
