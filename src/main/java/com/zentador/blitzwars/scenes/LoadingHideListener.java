/*
 * When a runs, it applies fadeInModifier to loadingText again; LoadingShowListener does the mirror
 * step, so the two modifiers keep alternating. b is empty.
 */
package com.zentador.blitzwars.scenes;

import org.andengine.c.a.j;
import org.andengine.c.c_2;
import org.andengine.e.h.h;

class LoadingHideListener implements j{

	final LoadingScene scene;
	LoadingHideListener(LoadingScene scene){
		this.scene = scene;
	}
	
	@Override
	public void a(h<c_2> pModifier, c_2 pItem) {
		scene.loadingText.a(scene.fadeInModifier);
	}

	@Override
	public void b(h<c_2> pModifier, c_2 pItem) {
		
	}
}
