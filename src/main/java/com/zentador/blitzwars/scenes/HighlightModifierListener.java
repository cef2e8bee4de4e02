/*
 * Listener that MatchScene.playExitAnimation passes to the barracks modifier. Its a method calls
 * b(1, 1, 1), a_(false), c(1) and j(1), moves the barracks to (0, 0) and calls j(true), reversing
 * setDragMode(true)'s a_(true) and j(false). Its b method calls b(1f, 0f, 0f).
 */
package com.zentador.blitzwars.scenes;

import org.andengine.c.a.j;
import org.andengine.c.c_2;
import org.andengine.e.h.h;

class HighlightModifierListener implements j {

	final MatchScene scene;

	HighlightModifierListener(MatchScene scene){
		this.scene = scene;
	}
	
	@Override
	public void a(h<c_2> pModifier, c_2 pItem) {
		scene.gameField.getMap().getBarracks().b(1, 1, 1);
		scene.gameField.getMap().getBarracks().a_(false);
		scene.gameField.getMap().getBarracks().c(1);
		scene.gameField.getMap().getBarracks().j(1);
		// move back to the original position
		scene.gameField.getMap().getBarracks().a(0, 0);
		scene.gameField.getMap().getBarracks().j(true);
	}

	@Override
	public void b(h<c_2> pModifier, c_2 pItem) {
		scene.gameField.getMap().getBarracks().b(1f, 0f, 0f);
	}
}
