// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b.c;

/** Engine options: full screen, orientation, resolution policy, camera, audio. */
public class b {
	private final boolean fullscreen;
	private final e orientation;
	private final org.andengine.b.c.a.c policy;
	private final org.andengine.b.a.b camera;
	private final AudioOptions audio = new AudioOptions();

	public b(final boolean pFullscreen, final e pOrientation, final org.andengine.b.c.a.c pPolicy, final org.andengine.b.a.b pCamera) {
		this.fullscreen = pFullscreen;
		this.orientation = pOrientation;
		this.policy = pPolicy;
		this.camera = pCamera;
	}

	public AudioOptions d() {
		return this.audio;
	}

	public org.andengine.b.a.b getCamera() {
		return this.camera;
	}
}
