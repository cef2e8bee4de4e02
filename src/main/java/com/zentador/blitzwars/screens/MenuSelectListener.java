/*
 * Timer callback that, when it fires, calls onArrowPressed(0) on the controller of its
 * ConstructionScreen owner.
 */
package com.zentador.blitzwars.screens;

class MenuSelectListener implements org.andengine.b.b.b.a {

	final ConstructionScreen owner;
	
	MenuSelectListener(ConstructionScreen constructionScreen) {
		owner= constructionScreen;
	}

	@Override
	public void a(org.andengine.b.b.b.b timer) {
		owner.getController().onArrowPressed(0);
	}

}
