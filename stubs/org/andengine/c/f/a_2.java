// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.f;

/** How text wraps at the width of its options. */
public enum a_2 {
	WORDS
}
