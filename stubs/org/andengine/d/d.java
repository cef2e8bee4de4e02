// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.d;

/** Scene populated. */
public interface d {
	void a();
}
