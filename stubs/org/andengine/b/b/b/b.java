// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b.b.b;

/** Timer: calls its callback once its time has passed; one-shot or repeating. */
public class b implements org.andengine.b.b.c {
	private final float seconds;
	private boolean autoReset;
	private final a callback;
	private float elapsed;
	private boolean fired;

	public b(final float pSeconds, final a pCallback) {
		this(pSeconds, false, pCallback);
	}

	public b(final float pSeconds, final boolean pAutoReset, final a pCallback) {
		this.seconds = pSeconds;
		this.autoReset = pAutoReset;
		this.callback = pCallback;
	}

	public void a(final boolean pAutoReset) {
		this.autoReset = pAutoReset;
	}

	@Override
	public void a(final float pSecondsElapsed) {
		if (this.fired) {
			return;
		}
		this.elapsed += pSecondsElapsed;
		while (!this.fired && this.elapsed >= this.seconds) {
			if (this.autoReset) {
				this.elapsed = this.seconds > 0 ? this.elapsed - this.seconds : 0;
			} else {
				this.fired = true;
			}
			this.callback.a(this);
			if (this.seconds <= 0) {
				break;
			}
		}
	}

	@Override
	public void a_() {
		this.elapsed = 0;
		this.fired = false;
	}
}
