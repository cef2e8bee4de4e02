// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c;

/** An entity of the scene graph. */
public interface c_2 {
	/** Sets visibility. */
	void a_(boolean pVisible);

	/** Sets whether updates are skipped. */
	void j(boolean pIgnoreUpdate);
}
