// Stand-in for the game's engine, written from the game's calls; it plays nothing.
package org.andengine.a.b;

import java.util.ArrayList;
import java.util.List;

public class c {
	private float masterVolume = 1f;
	private final List<a_2> musics = new ArrayList<a_2>();

	public void a(float volume) {
		// Stored only; AndEngine also sets each music's volume.
		masterVolume = volume;
	}

	public float getMasterVolume() {
		return masterVolume;
	}

	/** Every music made for this manager, in creation order (the last is the newest). */
	public List<a_2> getMusics() {
		return musics;
	}
}
