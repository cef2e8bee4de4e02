/*
 * Pinch-zoom callbacks for the game camera. The first callback passes the camera's t() value to
 * e() and stores it as the starting zoom. The second multiplies that start by the detector's
 * factor, clamps the result and passes it to e(). The third calls the detector's a() and passes
 * the camera's current t() to f().
 */
package com.zentador.blitzwars.input;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.sprite.ProjectileSprite;

public class PinchZoomListener implements org.andengine.input.a.b.c {
	private final GameContext game;
	private final ProjectileSprite viewport;
	private float startZoom;

	/**
	 * Both limits are static and mutable, so a change reaches every instance and the clamp on its
	 * next pinch update.
	 */
	public static float maxZoom = 1.5f;
	public static float minZoom = .35f;

	public PinchZoomListener(GameContext game) {
		this.game = game;
		this.viewport = game.getCamera();
	}

	@Override
	public void a(org.andengine.input.a.b.b pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent) {
		viewport.e(viewport.t());
		startZoom = viewport.t();
	}

	@Override
	public void a(org.andengine.input.a.b.b pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent, float pZoomFactor) {
		// The factor is relative to the zoom at the pinch's start, and the result is clamped to
		// [minZoom, maxZoom]: from 1, 2.0 becomes 1.5 and 0.2 becomes 0.35.
		float activeZoom = startZoom * pZoomFactor;
		if(activeZoom >= maxZoom) activeZoom = maxZoom;
		else if(activeZoom <= minZoom) activeZoom = minZoom;
		viewport.e(activeZoom);
	}

	@Override
	public void b(org.andengine.input.a.b.b pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent, float pZoomFactor) {
		pPinchZoomDetector.a();
		viewport.f(viewport.t());
	}

}
