// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.e.h;

/** A modifier of items of type T. */
public interface h<T> {
	/** Advances by the seconds given; returns the seconds used. */
	float a(float pSecondsElapsed, T pItem);

	/** Reset. */
	void d();

	boolean isFinished();
}
