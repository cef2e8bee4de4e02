// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Path modifier listener. */
public interface r {
	/** Path started. */
	void a(o pPathModifier, org.andengine.c.c_2 pItem);

	/** Waypoint (leg) started. */
	void a(o pPathModifier, org.andengine.c.c_2 pItem, int pWaypointIndex);

	/** Path finished. */
	void b(o pPathModifier, org.andengine.c.c_2 pItem);

	/** Waypoint (leg) finished. */
	void b(o pPathModifier, org.andengine.c.c_2 pItem, int pWaypointIndex);
}
