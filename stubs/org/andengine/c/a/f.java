// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

import java.util.ArrayList;

/** Runs its modifiers together on one entity, as an update handler. */
public class f implements org.andengine.b.b.c {
	private final org.andengine.c.c_2 target;
	private final ArrayList<i> modifiers = new ArrayList<i>();

	public f(final org.andengine.c.c_2 pTarget) {
		this.target = pTarget;
	}

	public boolean a(final i pModifier) {
		return this.modifiers.add(pModifier);
	}

	@Override
	public void a(final float pSecondsElapsed) {
		// Finished modifiers stay listed here, while AndEngine's ModifierList drops finished
		// auto-unregistering ones.
		for (final i modifier : new ArrayList<i>(this.modifiers)) {
			modifier.a(pSecondsElapsed, this.target);
		}
	}

	@Override
	public void a_() {
		for (final i modifier : this.modifiers) {
			modifier.d();
		}
	}
}
