// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.a;

/** Runs its modifiers one after another. */
public class u extends BaseEntityModifier {
	private final i[] modifiers;
	private int current;

	public u(final i... pModifiers) {
		super(totalDuration(pModifiers), null);
		this.modifiers = pModifiers;
	}

	private static float totalDuration(final i[] pModifiers) {
		float total = 0;
		for (final i modifier : pModifiers) {
			// Each sub-modifier must extend BaseEntityModifier here or the cast throws, while
			// AndEngine reads getDuration() from any modifier.
			total += ((BaseEntityModifier) modifier).getDuration();
		}
		return total;
	}

	@Override
	public void d() {
		super.d();
		this.current = 0;
		for (final i modifier : this.modifiers) {
			modifier.d();
		}
	}

	@Override
	protected void apply(final org.andengine.c.c_2 pItem, final float pStep, final float pElapsed) {
		float left = pElapsed >= this.getDuration() ? Float.MAX_VALUE : pStep;
		while (this.current < this.modifiers.length) {
			final i modifier = this.modifiers[this.current];
			left -= modifier.a(left, pItem);
			if (!modifier.isFinished()) {
				break;
			}
			this.current++;
		}
	}
}
