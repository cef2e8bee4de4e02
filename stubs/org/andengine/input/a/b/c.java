// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.input.a.b;

/** Pinch-zoom listener. */
public interface c {
	/** Started. */
	void a(b pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent);

	/** Zoom factor, relative to the start. */
	void a(b pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent, float pZoomFactor);

	/** Finished. */
	void b(b pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent, float pZoomFactor);
}
