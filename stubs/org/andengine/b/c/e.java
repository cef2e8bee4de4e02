// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b.c;

/** Screen orientation. */
public enum e {
	LANDSCAPE_SENSOR
}
