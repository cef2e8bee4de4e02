// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.input.a.b;

/** Scroll detector: after moving beyond the threshold, reports the distance of each move. */
public class d {
	private final float threshold;
	private final e listener;
	private boolean scrolling;
	private float lastX;
	private float lastY;
	private float downX;
	private float downY;

	public d(final float pTriggerScrollMinimumDistance, final e pListener) {
		this.threshold = pTriggerScrollMinimumDistance;
		this.listener = pListener;
	}

	public boolean b(final org.andengine.input.a.a_2 pTouchEvent) {
		final float x = pTouchEvent.b();
		final float y = pTouchEvent.c();
		switch (pTouchEvent.e()) {
		case android.view.MotionEvent.ACTION_DOWN:
			this.downX = x;
			this.downY = y;
			this.lastX = x;
			this.lastY = y;
			this.scrolling = false;
			return true;
		case android.view.MotionEvent.ACTION_MOVE:
			if (!this.scrolling) {
				if (Math.abs(x - this.downX) < this.threshold && Math.abs(y - this.downY) < this.threshold) {
					return true;
				}
				this.scrolling = true;
				// Pointer ID is always 0 here; AndEngine passes the touch's pointer ID.
				this.listener.a(this, 0, x - this.lastX, y - this.lastY);
			} else {
				this.listener.b(this, 0, x - this.lastX, y - this.lastY);
			}
			this.lastX = x;
			this.lastY = y;
			return true;
		case android.view.MotionEvent.ACTION_UP:
		case android.view.MotionEvent.ACTION_CANCEL:
			if (this.scrolling) {
				this.scrolling = false;
				this.listener.c(this, 0, x - this.lastX, y - this.lastY);
			}
			return true;
		default:
			return false;
		}
	}
}
