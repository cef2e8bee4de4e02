// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.d;

/** Shape: an entity with a size that can be touched. */
public interface b extends org.andengine.c.c_2, org.andengine.c.c.d {
}
