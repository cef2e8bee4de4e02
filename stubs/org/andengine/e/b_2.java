// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.e;

public enum b_2 {
	LEFT, CENTER, RIGHT
}
