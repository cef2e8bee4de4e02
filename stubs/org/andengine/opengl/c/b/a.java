// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.c.b;

public enum a {
	RGBA_4444, RGBA_8888, RGB_565
}
