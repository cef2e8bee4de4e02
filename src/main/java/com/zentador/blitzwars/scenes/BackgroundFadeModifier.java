/*
 * Overrides a(c_2) to call background.j(true) on the BattleScene it was built with;
 * BattleScene.onSceneShown creates it with 1f, 0.7f and 0f.
 */
package com.zentador.blitzwars.scenes;

import org.andengine.c.c_2;

class BackgroundFadeModifier extends org.andengine.c.a.a {

	final BattleScene scene;
	
	BackgroundFadeModifier(BattleScene scene, float pDuration, float pFromAlpha, float pToAlpha){
		super(pDuration, pFromAlpha, pToAlpha);
		this.scene = scene;
	}
	
	@Override
	protected void a(c_2 pEntity) {
		this.scene.background.j(true);
	}
}
