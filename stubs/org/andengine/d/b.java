// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.d;

/** Resources created. */
public interface b {
	void a();
}
