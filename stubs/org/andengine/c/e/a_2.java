// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.e;

/** Animated sprite: steps through tiles with time and tells its listener. */
public class a_2 extends f {
	private long[] frameDurations;
	private int[] frames;
	private boolean loop;
	private b_2 listener;
	private boolean running;
	private boolean started;
	private int frameIndex;
	private float frameElapsedMs;

	public a_2(final float pX, final float pY, final org.andengine.opengl.c.c.f pTiledTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void a(final long pFrameDurationEach, final boolean pLoop, final b_2 pListener) {
		final long[] durations = new long[this.F()];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		this.a(durations, pLoop, pListener);
	}

	public void a(final long[] pFrameDurations, final boolean pLoop, final b_2 pListener) {
		final int[] allFrames = new int[pFrameDurations.length];
		for (int i = 0; i < allFrames.length; i++) {
			allFrames[i] = i;
		}
		this.a(pFrameDurations, allFrames, pLoop, pListener);
	}

	public void a(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		final int[] someFrames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < someFrames.length; i++) {
			someFrames[i] = pFirstTileIndex + i;
		}
		this.a(pFrameDurations, someFrames, pLoop, null);
	}

	public void a(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop, final b_2 pListener) {
		this.frameDurations = pFrameDurations;
		this.frames = pFrames;
		this.loop = pLoop;
		this.listener = pListener;
		this.running = true;
		this.started = false;
		this.frameIndex = 0;
		this.frameElapsedMs = 0;
		this.b(pFrames[0]);
	}

	/** Stops the animation on the given tile. */
	public void a(final int pTileIndex) {
		this.running = false;
		this.b(pTileIndex);
	}

	public boolean n() {
		return this.running;
	}

	@Override
	protected void b(final float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		if (!this.running) {
			return;
		}
		final int loopCount = this.loop ? -1 : 0;
		// On a run's first update this stub fires only the started callback; AndEngine also
		// reports a change to frame 0 at this point.
		if (!this.started) {
			this.started = true;
			if (this.listener != null) {
				this.listener.a(this, loopCount);
			}
		}
		this.frameElapsedMs += pSecondsElapsed * 1000;
		int steps = 0;
		// The stub steps one frame at a time, at most one more than the frame count per update,
		// reporting each step; AndEngine picks the frame from total progress and reports one
		// change per update.
		while (this.running && this.frameElapsedMs >= this.frameDurations[this.frameIndex] && steps++ <= this.frames.length) {
			this.frameElapsedMs -= this.frameDurations[this.frameIndex];
			final int old = this.frameIndex;
			int next = old + 1;
			if (next >= this.frames.length) {
				if (!this.loop) {
					this.running = false;
					if (this.listener != null) {
						this.listener.a(this);
					}
					return;
				}
				next = 0;
				if (this.listener != null) {
					this.listener.b(this, loopCount, loopCount);
				}
			}
			this.frameIndex = next;
			this.b(this.frames[next]);
			if (this.listener != null) {
				this.listener.a(this, old, next);
			}
		}
	}
}
