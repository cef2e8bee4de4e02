// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b.c;

/** Whether the game needs music and sound. */
public class AudioOptions {
	private boolean music;
	private boolean sound;

	public AudioOptions a(final boolean pNeedsMusic) {
		this.music = pNeedsMusic;
		return this;
	}

	public AudioOptions b(final boolean pNeedsSound) {
		this.sound = pNeedsSound;
		return this;
	}

	public boolean needsMusic() {
		return this.music;
	}

	public boolean needsSound() {
		return this.sound;
	}
}
