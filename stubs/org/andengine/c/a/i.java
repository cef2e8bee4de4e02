// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Entity modifier. */
public interface i extends org.andengine.e.h.h<org.andengine.c.c_2> {
}
