// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.input.a.b;

/** Scroll listener. */
public interface e {
	/** Started. */
	void a(d pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

	/** Scrolled. */
	void b(d pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

	/** Finished. */
	void c(d pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);
}
