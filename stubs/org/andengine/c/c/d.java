// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.c;

/** Touch area: hit test and touch handler. */
public interface d {
	/** Whether the scene point is inside. */
	boolean b(float pX, float pY);

	/** Handles a touch; local coordinates; true consumes it. */
	boolean a(org.andengine.input.a.a_2 pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
