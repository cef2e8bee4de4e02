// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Entity modifier listener. */
public interface j {
	/** Finished. */
	void a(org.andengine.e.h.h<org.andengine.c.c_2> pModifier, org.andengine.c.c_2 pItem);

	/** Started. */
	void b(org.andengine.e.h.h<org.andengine.c.c_2> pModifier, org.andengine.c.c_2 pItem);
}
