// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.e.h.a;

/** Maps elapsed time to a fraction of the way. */
public interface EaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
