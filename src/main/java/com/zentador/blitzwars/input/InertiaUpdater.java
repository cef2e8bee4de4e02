/*
 * Per-frame updater that glides the ScrollController's viewport using the velocity the scroll
 * listener collects. Each tick it spends part of that velocity and zeroes each axis once its
 * magnitude falls under 1.
 */
package com.zentador.blitzwars.input;

final class InertiaUpdater implements org.andengine.b.b.c {
	final ScrollController owner;

		InertiaUpdater(ScrollController owner){
			this.owner = owner;
		}

		@Override
		public void a_() {
			// do nothing
		}

		@Override
		public void a(float dt) {
			if (owner.velocityX != 0 || owner.velocityY != 0) {
				float zoom = owner.viewport.t();
				float stepX = owner.velocityX * (owner.friction * dt);

				float stepY = owner.velocityY * (owner.friction * dt);

				// The check is true only when dt exceeds 1. The step then becomes the whole
				// remaining velocity, so the subtraction below leaves exactly 0 rather than
				// overshooting past it.
				if (Math.abs(stepX) > Math.abs(owner.velocityX
						* owner.friction))
					stepX = owner.velocityX;
				if (Math.abs(stepY) > Math.abs(owner.velocityY
						* owner.friction))
					stepY = owner.velocityY;
				// The viewport moves opposite to the step, scaled by friction again and divided by
				// the value read from t().
				owner.viewport.e(	-stepX * owner.friction
						* (1 / zoom), 1 / zoom * (-stepY * owner.friction));
				owner.velocityX -= stepX;
				owner.velocityY -= stepY;

				if (Math.abs(owner.velocityX) < 1)
					owner.velocityX = 0;
				if (Math.abs(owner.velocityY) < 1)
					owner.velocityY = 0;
			}
		}
	}
