// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b.b;

/** Update handler: called every frame with the elapsed seconds. */
public interface c {
	void a(float pSecondsElapsed);

	void a_();
}
