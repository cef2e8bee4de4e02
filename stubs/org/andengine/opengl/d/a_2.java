// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.d;

public enum a_2 {
	STATIC
}
