// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.c;

public class e {
}
