// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.b;

import java.util.ArrayList;

/**
 * Engine: runs the update loop on the main looper (one tick every 1/60 s: queued runnables, update
 * handlers, camera, the camera's HUD, the current scene) and dispatches touches.
 */
public class Engine {
	/**
	 * 1000 / 60 truncates to 16 ms. In this stub every tick is posted on the main looper, so
	 * updates run on the same thread as the caller's touches, unlike AndEngine, whose Engine runs
	 * its updates on a separate UpdateThread.
	 */
	private static final long FRAME_MILLIS = 1000 / 60;

	private final org.andengine.b.c.b options;
	private final org.andengine.b.a.b camera;
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
	private final org.andengine.opengl.a.c fontManager = new org.andengine.opengl.a.c();
	private final org.andengine.a.b.c musicManager = new org.andengine.a.b.c();
	private final ArrayList<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();
	private final ArrayList<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
	private org.andengine.c.c.e scene;
	private android.os.Handler looperHandler;
	private boolean running;
	private long lastTickMillis;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.running) {
				return;
			}
			Engine.this.looperHandler.postDelayed(this, FRAME_MILLIS);
			final long now = android.os.SystemClock.uptimeMillis();
			final float seconds = (now - Engine.this.lastTickMillis) / 1000f;
			Engine.this.lastTickMillis = now;
			Engine.this.onUpdate(seconds);
		}
	};

	public Engine(final org.andengine.b.c.b pOptions) {
		this.options = pOptions;
		this.camera = pOptions.getCamera();
	}

	public org.andengine.b.c.b getEngineOptions() {
		return this.options;
	}

	public org.andengine.b.a.b getCamera() {
		return this.camera;
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager() {
		return this.vertexBufferObjectManager;
	}

	public org.andengine.opengl.c.e getTextureManager() {
		return this.textureManager;
	}

	public org.andengine.opengl.a.c getFontManager() {
		return this.fontManager;
	}

	public org.andengine.a.b.c getMusicManager() {
		return this.musicManager;
	}

	/** Registers an update handler. */
	public void a(final org.andengine.b.b.c pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	/** Unregisters an update handler. */
	public void b(final org.andengine.b.b.c pUpdateHandler) {
		this.updateHandlers.remove(pUpdateHandler);
	}

	/** Sets the current scene. */
	public void a(final org.andengine.c.c.e pScene) {
		this.scene = pScene;
	}

	public org.andengine.c.c.e getScene() {
		return this.scene;
	}

	/** Runs the runnable on the update loop, before the next update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.updateThreadRunnables) {
			this.updateThreadRunnables.add(pRunnable);
		}
	}

	/** Starts ticking on the main looper. */
	public void start() {
		if (this.running) {
			return;
		}
		this.running = true;
		this.looperHandler = new android.os.Handler(android.os.Looper.getMainLooper());
		this.lastTickMillis = android.os.SystemClock.uptimeMillis();
		this.looperHandler.postDelayed(this.tick, FRAME_MILLIS);
	}

	/** Stops ticking. */
	public void stop() {
		this.running = false;
		if (this.looperHandler != null) {
			this.looperHandler.removeCallbacks(this.tick);
		}
	}

	public boolean isRunning() {
		return this.running;
	}

	/** One frame. */
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this.updateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.updateThreadRunnables);
			this.updateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final org.andengine.b.b.c handler : new ArrayList<org.andengine.b.b.c>(this.updateHandlers)) {
			if (this.updateHandlers.contains(handler)) {
				handler.a(pSecondsElapsed);
			}
		}
		if (this.camera != null) {
			this.camera.a(pSecondsElapsed);
			if (this.camera.getHUD() != null) {
				this.camera.getHUD().onUpdate(pSecondsElapsed);
			}
		}
		if (this.scene != null) {
			this.scene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Touch from a view of the given size: scaled to the camera's size, then dispatched.
	 */
	public boolean onTouch(final android.view.MotionEvent pMotionEvent, final float pViewWidth, final float pViewHeight) {
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		if (pViewWidth > 0 && pViewHeight > 0) {
			x = x * this.camera.g() / pViewWidth;
			y = y * this.camera.h() / pViewHeight;
		}
		return this.onTouch(new org.andengine.input.a.a_2(x, y, pMotionEvent.getActionMasked(), pMotionEvent));
	}

	/**
	 * Touch in camera-screen coordinates: the HUD's touch areas first, then, converted to scene
	 * coordinates through the camera, the current scene.
	 */
	public boolean onTouch(final org.andengine.input.a.a_2 pTouchEvent) {
		final org.andengine.b.a.a.a hud = this.camera.getHUD();
		if (hud != null && hud.a(pTouchEvent)) {
			return true;
		}
		if (this.scene == null) {
			return false;
		}
		this.camera.b(pTouchEvent);
		return this.scene.a(pTouchEvent);
	}
}
