package com.zentador.blitzwars.action;

/**
* Starts the conquer move once its delay has passed.
*/
class MoveCallback implements org.andengine.b.b.b.a {
	final Action action;

	MoveCallback(Action action_) {
		action = action_;
	}

	@Override
	public void a (org.andengine.b.b.b.b pTimerHandler) {
	    // Runs executeConquer, which is package-private, so this class must stay in the package.
	    action.executeConquer();
	}
}
