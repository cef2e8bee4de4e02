/*
 * Timer callback for WaitScreen. When it fires, it marks the activity ready and starts a modifier
 * with 7.0, 0.9 and 0 on the owner's dimmer. It then builds a new MatchScene and restarts it on
 * the UI thread.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.scenes.MatchScene;

class ScreenTransitionListener implements org.andengine.b.b.b.a {

	final WaitScreen owner;
	
	ScreenTransitionListener(WaitScreen waitScreen) {
		owner= waitScreen;
	}

	@Override
	public void a(org.andengine.b.b.b.b timer) {
		owner.game.getActivity().setReady();
		owner.dimmer.a(new org.andengine.c.a.a(7.0f, 0.9f, 0f));
		owner.game.setMatchScene(new MatchScene(owner.game.getActivity(), owner.game));
		owner.game.getMatchScene().restartOnUiThread();
	}

}
