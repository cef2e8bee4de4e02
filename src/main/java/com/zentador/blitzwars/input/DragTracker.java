/*
 * Turns a sequence of touch events into camera pans. beginDrag records the starting point, and
 * each dragTo call pans the camera by the scaled distance since the last accepted point, then
 * reports whether anything moved. gridX and gridY are fixed at construction: each given value is
 * divided by a value read from the camera, then rounded.
 */
package com.zentador.blitzwars.input;

import com.zentador.blitzwars.sprite.ProjectileSprite;

public class DragTracker {
	private ProjectileSprite camera;
	private final int gridX, gridY;
	private int lastX, lastY;

	public DragTracker(ProjectileSprite camera, float pX, float pY){
		this.camera = camera;
		gridX = Math.round(pX / camera.g());
		gridY = Math.round(pY / camera.h());
	}

	public void beginDrag(org.andengine.input.a.a_2 event){
		camera.a(event);
		camera.b(1000);
		lastX = Math.round(event.b());
		lastY = Math.round(event.c());
	}

	public boolean dragTo(org.andengine.input.a.a_2 event){
		camera.a(event);
		int eventX = Math.round(event.b());
		int eventY = Math.round(event.c());
		// The difference is last minus current, so a touch moving right or down gives a negative
		// value.
		int moveDiffX = lastX - eventX;
		int moveDiffY = lastY - eventY;
		// Ignore small jitter below 4 pixels.
		if(Math.abs(moveDiffX) < 4) moveDiffX = 0;
		if(Math.abs(moveDiffY) < 4) moveDiffY = 0;

		// The int cast truncates toward zero, so a move that passed the jitter filter can still
		// scale to 0 and make dragTo return false.
		int parsedX = (int) (moveDiffX * (gridX / camera.t()));
		int parsedY = (int) (moveDiffY * (gridY / camera.t()));
		camera.e(parsedX, parsedY);
		// A discarded small move is kept, so slow drags add up until they pass the 4 pixels.
		if (moveDiffX != 0) lastX = eventX;
		if (moveDiffY != 0) lastY = eventY;

		camera.b(event);

		return parsedX != 0 || parsedY != 0;
	}
}
