// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b.b.b;

/** Timer callback: receives its own timer. */
public interface a {
	void a(b pTimerHandler);
}
