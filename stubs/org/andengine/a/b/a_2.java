// Stand-in for the game's engine, written from the game's calls; it plays nothing.
package org.andengine.a.b;

import android.media.MediaPlayer;

public class a_2 {
	private final String name;
	private boolean looping, playing, released;
	private MediaPlayer.OnCompletionListener listener;

	a_2(String name) {
		this.name = name;
	}

	private void check() {
		if (released) {
			throw new org.andengine.a.b.a.b();
		}
	}

	public String getName() {
		return name;
	}

	public boolean isLooping() {
		return looping;
	}

	public boolean isReleased() {
		return released;
	}

	public void a(boolean looping) {
		check();
		this.looping = looping;
	}

	public void a(MediaPlayer.OnCompletionListener listener) {
		check();
		this.listener = listener;
	}

	public void d() {
		check();
		playing = true;
	}

	public void e() {
		check();
		playing = false;
	}

	public void f() {
		check();
		playing = true;
	}

	public void g() {
		check();
		playing = false;
	}

	public void h() {
		check();
		playing = false;
		released = true;
	}

	public boolean j() {
		check();
		return playing;
	}

	/** Lets a test end the track as if it had played to its end. */
	public void complete() {
		check();
		playing = false;
		if (listener != null) {
			// The listener gets null here, whereas Android's MediaPlayer passes itself to
			// onCompletion.
			listener.onCompletion(null);
		}
	}
}
