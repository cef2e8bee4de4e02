// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.input.a;

/** Touch event: position, action (MotionEvent codes) and the MotionEvent; the position is mutable. */
public class a_2 {
	private float x;
	private float y;
	private final int action;
	private final android.view.MotionEvent motionEvent;

	public a_2(final float pX, final float pY, final int pAction, final android.view.MotionEvent pMotionEvent) {
		this.x = pX;
		this.y = pY;
		this.action = pAction;
		this.motionEvent = pMotionEvent;
	}

	public void set(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	public float b() {
		return this.x;
	}

	public float c() {
		return this.y;
	}

	public int e() {
		return this.action;
	}

	public android.view.MotionEvent h() {
		return this.motionEvent;
	}
}
