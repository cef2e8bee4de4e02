/*
 * When a runs, it applies fadeOutModifier to loadingText; together with LoadingHideListener this
 * makes the label alternate between the two modifiers. b is empty.
 */
package com.zentador.blitzwars.scenes;

import org.andengine.c.a.j;
import org.andengine.c.c_2;
import org.andengine.e.h.h;

class LoadingShowListener implements j{

	final LoadingScene scene;
	LoadingShowListener(LoadingScene scene){
		this.scene = scene;
	}
	
	@Override
	public void a(h<c_2> pModifier, c_2 pItem) {
		scene.loadingText.a(scene.fadeOutModifier);
	}

	@Override
	public void b(h<c_2> pModifier, c_2 pItem) {
		
	}
}
