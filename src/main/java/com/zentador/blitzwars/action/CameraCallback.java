/*
 * Timer callback from Action.resolveFight, scheduled 1.5 seconds after the fight at animation
 * level above 2, that sends the camera to the stored result position.
 */
package com.zentador.blitzwars.action;

/** Moves the camera once its delay has passed. */
class CameraCallback implements org.andengine.b.b.b.a {
    final Action action;
    final float x, y;

    CameraCallback(Action action_, float x_, float y_) {
        action = action_;
        x = x_;
        y = y_;
    }

    @Override
    public void a(org.andengine.b.b.b.b pTimerHandler) {
    	action.game.getContext().getCamera().retreatTo(x, y);
    }
}
