/*
 * Scroll callbacks that feed a ScrollController's velocity: the first ignores its distances, the
 * second adds them once and the third adds them twice. Each cast assumes the detector passed in is
 * a ScrollController, otherwise it throws ClassCastException.
 */
package com.zentador.blitzwars.input;

class ScrollDragListener implements org.andengine.input.a.b.e {

	@Override
	public void a(org.andengine.input.a.b.d pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
	}

	@Override
	public void b(org.andengine.input.a.b.d pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
		((ScrollController) pScrollDetector).velocityX += pDistanceX;
		((ScrollController) pScrollDetector).velocityY += pDistanceY;
	}

	@Override
	public void c(org.andengine.input.a.b.d pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
		// The final movement counts double to give extra momentum.
		((ScrollController) pScrollDetector).velocityX += pDistanceX * 2;
		((ScrollController) pScrollDetector).velocityY += pDistanceY * 2;
	}

}
