// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.e;

/** Animation listener. */
public interface b_2 {
	/** Finished. */
	void a(a_2 pAnimatedSprite);

	/** Started. */
	void a(a_2 pAnimatedSprite, int pInitialLoopCount);

	/** Frame changed. */
	void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

	/** A loop finished. */
	void b(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
}
