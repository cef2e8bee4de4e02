// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.c;

/** Camera scene: a scene in the camera's screen coordinates. */
public class a_2 extends e {
	private final org.andengine.b.a.b camera;

	public a_2(final org.andengine.b.a.b pCamera) {
		this.camera = pCamera;
	}

	public org.andengine.b.a.b getCamera() {
		return this.camera;
	}
}
