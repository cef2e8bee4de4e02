/*
 * Extends c with three motions driven from the per-frame a(float) override: an approach, a launch
 * or return, and a shake. The approach caps speed at twice the distance left. The launch or return
 * ties speed to the remaining gap between q() and t(). The shake moves the sprite randomly around
 * a saved origin. Each frame runs one branch, in the order approach, then launch or return, then
 * shake.
 */
package com.zentador.blitzwars.sprite;

import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.battle.hud.OutlineBox;

import org.andengine.b.a.c;

public class ProjectileSprite extends c    {

	private float targetX;
	private float targetY;
	/**
	 * Holds t() as captured by launchTowards and restored by retreatTo. Before any launch it is 0.
	 */
	private float savedZoomFactor;

	private OutlineBox radarFrame;
	private Battle owner;
	private boolean hasRadarFrame;

	/**
	 * Taken from pMaxVelocityX only. setMaxVelocity later writes this one value to both C and D.
	 */
	private final float normalMaxVelocity;
	private final float normalMaxZoomFactorChange;	

	private boolean approaching;
	private boolean launching;
	private boolean returning;    

	boolean shaking;     
	float shakeDuration;
	float shakeAmplitude;
	float shakeElapsed;

	/**
	 * Saved at construction and again by startShake. The shake ends back at this point.
	 */
	float originX;
	float originY;

	private float previousVelocity;

	public ProjectileSprite(final float pX, final float pY,
			final float pWidth, final float pHeight, final float pMaxVelocityX,
			final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight, pMaxVelocityX, pMaxVelocityY, pMaxZoomFactorChange);
		this.normalMaxVelocity = pMaxVelocityX;
		this.normalMaxZoomFactorChange = pMaxZoomFactorChange;      
		this.shaking = false;
		this.approaching = false;
		this.launching = false;
		this.returning = false;      
		originX = this.k();
		originY = this.l();
	}                

	/**
	 * speed = distance × r() / gap. Example: a distance of 300, r() of 0.5 and a gap of 0.25 give
	 * 600.
	 */
	private float computeVelocity() {
		final float distance = this.distanceTo(targetX, targetY);
		final float remaining = Math.abs(this.q() - this.t());
		return distance * this.r() / remaining;
	}

	/**
	 * The cap shrinks as the target gets closer. Example: 50 units away gives a cap of 100.
	 */
	private float computeDoubledDistance() {
		return this.distanceTo(targetX, targetY) * 2f;
	}

	/**
	 * Does nothing until setRadarFrame has been called. Failures while updating the owner's sound volume
	 * are ignored.
	 */
	private void updateRadarFrame() {
		if (hasRadarFrame) {
			this.radarFrame.layout(this.k(), this.l(), this.I);
			try {
				owner.getSoundManager().setVolume(this.I);
			} catch (final Exception e) {
			}
		}
	}

	@Override
	protected void a() {
		// Also called directly from a(float) when a launch or return ends, after H, F and G have
		// been set.
		super.a();
		// Zoom rate and velocity are restored only when a launch or return ends, so an approach or a
		// shake keeps its own values.
		if (launching || returning) {
			launching = false;
			returning = false;

			this.E = this.normalMaxZoomFactorChange;
			this.setMaxVelocity(normalMaxVelocity);        
		}
		updateRadarFrame();
	}

	@Override
	public void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (approaching) {        
			setMaxVelocity(computeDoubledDistance());        
			updateRadarFrame();
			// Because C is twice the distance, below 10 means under 5 units away. The approach
			// also ends when the cap rounds to last frame's value, such as 37.4 and 36.8, which
			// both round to 37.
			if ((this.C < 10f) || (Math.round(this.C) == Math.round(previousVelocity))) {
				this.F = this.k();
				this.G = this.l();
				setMaxVelocity(normalMaxVelocity);
				approaching = false;
			}
			// Stored after the check, so the first approach frame compares against the last
			// approach's final value, or 0.
			previousVelocity = this.C;
		} else if (launching || returning) {
			// E follows the shrinking gap, and the launch or return ends once it drops below 0.01.
			this.E = Math.abs(this.q() - this.t());
			this.setMaxVelocity(computeVelocity());
			updateRadarFrame();
			if (this.E < 0.01f) {
				this.H = this.t();
				this.F = this.k();
				this.G = this.l();
				this.a();
			}
		} else if (shaking) {
			this.shakeElapsed += pSecondsElapsed;
			// shakeElapsed adds up frame seconds. Once it passes shakeDuration, f gets the origin
			// back.
			if (shakeElapsed > shakeDuration) {
				shaking = false;
				shakeElapsed = 0;
				this.f(originX, originY);
			} else {
				// Each axis gets a random sign and a random size in [0, amplitude). Example: an
				// amplitude of 8 keeps each value strictly within 8 of the origin.
				int randomX;
				int randomY;
				if (Math.random() < 0.5)
					randomX = -1;
				else
					randomX = 1;

				if (Math.random() < 0.5)
					randomY = -1;
				else
					randomY = 1;

				this.f((float) (originX + Math.random() * shakeAmplitude * randomX), (float) (originY
						+ Math.random() * shakeAmplitude * randomY));
			}
		}
	}

	/**
	 * Leaves the launching, returning and shaking flags as they are. While approaching is set it
	 * takes priority in a(float).
	 */
	public void moveTowards(final float pX, final float pY) {
		approaching = true;
		targetX = pX;
		targetY = pY;
		this.f(targetX, targetY);
	}

	public void launchTowards(final float pX, final float pY,
			final float pZoomFactor) {

		launching = true;
		this.targetX = pX;
		this.targetY = pY;
		// t() is saved before e(pZoomFactor) changes it, so retreatTo can restore it.
		this.savedZoomFactor = this.t();     

		this.E = this.normalMaxZoomFactorChange;
		this.e(pZoomFactor);

		this.f(targetX, targetY);
	}

	/**
	 * Calls updateRadarFrame at once, so the frame matches the sprite before the next move.
	 */
	public void setRadarFrame(final OutlineBox pRadarFrame) {
		this.radarFrame = pRadarFrame;
		this.hasRadarFrame = true;
		updateRadarFrame();
	}

	public void setOwner(final Battle pOwner) {
		this.owner = pOwner;
	}

	public void setMaxVelocity(final float pMaxVelocity) {
		this.C = pMaxVelocity;
		this.D = pMaxVelocity;
	}    

	public void startShake(final float pDuration, final float pAmplitude) {
		shaking = true;
		shakeDuration = pDuration;
		shakeAmplitude = pAmplitude;
		shakeElapsed = 0;

		// The origin is the current k() and l(), and elapsed restarts at 0, so calling this again
		// starts a fresh shake from wherever the sprite is.
		originX = this.k();
		originY = this.l();
	}

	public void retreatTo(final float pX, final float pY) {
		returning = true;
		targetX = pX;
		targetY = pY;

		this.E = this.normalMaxZoomFactorChange;

		// restore the value saved when launching
		this.e(savedZoomFactor);

		this.f(targetX, targetY);
	}

	/**
	 * Straight-line distance from k(), l() to the point. Example: offsets of 3 and 4 give 5.
	 */
	public float distanceTo(final float pX, final float pY) {
		return (float) Math.sqrt(Math.pow(pX - this.k(), 2)         
				+ Math.pow(pY - this.l(), 2));
	}

	/**
	 * Every call refreshes the radar frame.
	 */
	@Override
	public void e(final float pX, final float pY) {
		super.e(pX, pY);
		this.updateRadarFrame();
	}

}
