/*
 * Scroll detector that adds inertia. ScrollDragListener adds scroll distances to the public
 * velocity fields, and an InertiaUpdater, registered with the scene during construction, spends
 * that velocity on the viewport every tick. friction scales both the share spent per tick and the
 * distance panned.
 */
package com.zentador.blitzwars.input;

import com.zentador.blitzwars.sprite.ProjectileSprite;

public class ScrollController extends org.andengine.input.a.b.f {
	public float velocityX = 0f;
	public float velocityY = 0f;
	ProjectileSprite viewport;
	private org.andengine.c.c.e scene;
	/**
	 * Package-visible together with viewport so InertiaUpdater can read both.
	 */
	float friction;
	private InertiaUpdater inertiaUpdater;

	public ScrollController(float threshold,
			ProjectileSprite viewport, org.andengine.c.c.e scene, float friction) {
		super(threshold, new ScrollDragListener());
		this.viewport = viewport;
		this.scene = scene;
		this.friction = friction;
		inertiaUpdater = new InertiaUpdater(this);
		registerUpdater();
	}

	public ScrollController(ProjectileSprite viewport, org.andengine.c.c.e scene) {
		this(5, viewport, scene, 25);
	}

	/**
	 * Stopping the scroll drops the collected velocity, so the glide ends at once.
	 */
	public void setScrolling(boolean scrolling) {
		if (!scrolling) {
			velocityX = 0f;
			velocityY = 0f;
		}
	}

	public void registerUpdater(){
		scene.a(inertiaUpdater);
	}
}
