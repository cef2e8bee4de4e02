/*
 * Timer callback that shows its fixed text through the handler's messageBox when a runs;
 * showFightResult makes one per fight.
 */
package com.zentador.blitzwars.action;

class TeamMessageAction implements org.andengine.b.b.b.a {
	final com.zentador.blitzwars.action.TouchHandler outer;
	final String text;

	TeamMessageAction(com.zentador.blitzwars.action.TouchHandler outer, String text) {
		this.outer = outer;
		this.text = text;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		outer.messageBox.showMessage(text);
	}
}
