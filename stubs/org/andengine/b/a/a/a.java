// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b.a.a;

/** HUD: a scene in camera-screen coordinates, drawn over the current scene. */
public class a extends org.andengine.c.c.a_2 {
	public a() {
		super(null);
	}
}
