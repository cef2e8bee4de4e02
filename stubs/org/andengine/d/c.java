// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.d;

/** Scene created. */
public interface c {
	void a(org.andengine.c.c.e pScene);
}
