/*
 * Handler for the RESUME button that GameStateManager's constructor builds; a press calls
 * resumeGame on the manager and a release does nothing.
 */
package com.zentador.blitzwars.core;

import com.zentador.blitzwars.input.ArrowListener;

class ResumeButtonListener implements ArrowListener {

    final GameStateManager stateManager;

    ResumeButtonListener(GameStateManager stateManager) {
        this.stateManager = stateManager;
    }

    @Override
    public void onArrowPressed(int index) {
        stateManager.resumeGame();
    }

    @Override
    public void onArrowReleased(int index) {
    }
}
