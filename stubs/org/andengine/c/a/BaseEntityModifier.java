// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

import java.util.ArrayList;

/** Modifier over a duration: start hook, value steps, then finished flag, finish hook, auto-unregister. */
public abstract class BaseEntityModifier implements i {
	private final float duration;
	private float elapsed;
	private boolean started;
	private boolean finished;
	private boolean autoUnregister = true;
	private final ArrayList<j> listeners = new ArrayList<j>();

	protected BaseEntityModifier(final float pDuration, final j pListener) {
		this.duration = pDuration;
		if (pListener != null) {
			this.listeners.add(pListener);
		}
	}

	public void a(final j pListener) {
		this.listeners.add(pListener);
	}

	public void a(final boolean pAutoUnregister) {
		this.autoUnregister = pAutoUnregister;
	}

	public float getDuration() {
		return this.duration;
	}

	@Override
	public boolean isFinished() {
		return this.finished;
	}

	@Override
	public void d() {
		this.elapsed = 0;
		this.started = false;
		this.finished = false;
	}

	@Override
	public float a(final float pSecondsElapsed, final org.andengine.c.c_2 pItem) {
		if (this.finished) {
			return 0;
		}
		if (!this.started) {
			this.started = true;
			this.b(pItem);
		}
		final float step;
		if (pSecondsElapsed >= this.duration - this.elapsed) {
			step = Math.max(0, this.duration - this.elapsed);
			this.elapsed = this.duration;
		} else {
			step = pSecondsElapsed;
			this.elapsed += step;
		}
		this.apply(pItem, step, this.elapsed);
		if (this.elapsed >= this.duration) {
			this.finished = true;
			this.a(pItem);
			// Here the finished modifier unregisters itself from the entity, while in AndEngine
			// the modifier list that holds it removes it instead.
			if (this.finished && this.autoUnregister) {
				((org.andengine.c.a_2) pItem).b(this);
			}
		}
		return step;
	}

	/** Applies the state at the given elapsed time; pStep seconds passed in this update. */
	protected abstract void apply(org.andengine.c.c_2 pItem, float pStep, float pElapsed);

	/** Value hook of the single-value modifiers; sets the value on the item. */
	protected void a(final org.andengine.c.c_2 pItem, final float pSecondsElapsed, final float pValue) {
	}

	/** Started: tells the listeners. */
	protected void b(final org.andengine.c.c_2 pItem) {
		for (final j listener : new ArrayList<j>(this.listeners)) {
			listener.b(this, pItem);
		}
	}

	/** Finished: tells the listeners. */
	protected void a(final org.andengine.c.c_2 pItem) {
		for (final j listener : new ArrayList<j>(this.listeners)) {
			listener.a(this, pItem);
		}
	}
}
