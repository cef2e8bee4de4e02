// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.c.c;

public interface b {
	float getWidth();

	float getHeight();
}
