// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.input.a.b;

/** Pinch-zoom detector: two pointers; the factor is their distance over the distance at the start. */
public class b {
	private final c listener;
	private boolean zooming;
	private float startDistance;
	private float factor = 1;

	public b(final c pListener) {
		this.listener = pListener;
	}

	/** Reset. */
	public void a() {
		this.zooming = false;
		this.factor = 1;
	}

	public boolean b(final org.andengine.input.a.a_2 pTouchEvent) {
		final android.view.MotionEvent event = pTouchEvent.h();
		final int action = event.getActionMasked();
		final boolean ending = action == android.view.MotionEvent.ACTION_POINTER_UP || action == android.view.MotionEvent.ACTION_UP
				|| action == android.view.MotionEvent.ACTION_CANCEL;
		if (this.zooming && (ending || event.getPointerCount() < 2)) {
			this.zooming = false;
			this.listener.b(this, pTouchEvent, this.factor);
			return true;
		}
		if (event.getPointerCount() < 2 || ending) {
			return false;
		}
		final float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
		if (!this.zooming) {
			this.zooming = true;
			this.startDistance = distance;
			this.factor = 1;
			this.listener.a(this, pTouchEvent);
		} else if (this.startDistance > 0) {
			this.factor = distance / this.startDistance;
			this.listener.a(this, pTouchEvent, this.factor);
		}
		return true;
	}
}
