// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.d.a;

/**
 * Game activity: builds the engine from the options, runs resources, scene and populate in order,
 * then starts the update loop; its content view hands touches to the engine.
 */
public abstract class b extends android.app.Activity {
	public org.andengine.b.Engine a_3;
	private boolean gameLoaded;

	/** Engine options. */
	public abstract org.andengine.b.c.b a();

	/** Create resources, then call the callback. */
	public abstract void a(org.andengine.d.b pOnCreateResourcesCallback);

	/** Create the scene, then hand it to the callback. */
	public abstract void a(org.andengine.d.c pOnCreateSceneCallback);

	/** Populate the scene, then call the callback. */
	public abstract void a(org.andengine.c.c.e pScene, org.andengine.d.d pOnPopulateSceneCallback);

	@Override
	protected void onCreate(final android.os.Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.a_3 = new org.andengine.b.Engine(this.a());
		this.setContentView(new android.view.View(this) {
			@Override
			public boolean onTouchEvent(final android.view.MotionEvent pEvent) {
				return b.this.a_3.onTouch(pEvent, this.getWidth(), this.getHeight());
			}
		});
		this.a(new org.andengine.d.b() {
			@Override
			public void a() {
				b.this.a(new org.andengine.d.c() {
					@Override
					public void a(final org.andengine.c.c.e pScene) {
						b.this.a_3.a(pScene);
						b.this.a(pScene, new org.andengine.d.d() {
							@Override
							public void a() {
								b.this.gameLoaded = true;
								b.this.a_3.start();
							}
						});
					}
				});
			}
		});
	}

	@Override
	protected void onDestroy() {
		this.a_3.stop();
		super.onDestroy();
	}

	public org.andengine.b.Engine m() {
		return this.a_3;
	}

	/** Whether the game is loaded (the populate callback has run). */
	public boolean n() {
		return this.gameLoaded;
	}

	public org.andengine.opengl.d.e o() {
		return this.a_3.getVertexBufferObjectManager();
	}

	public org.andengine.opengl.c.e p() {
		return this.a_3.getTextureManager();
	}

	public org.andengine.opengl.a.c q() {
		return this.a_3.getFontManager();
	}

	public org.andengine.a.b.c s() {
		return this.a_3.getMusicManager();
	}

	/** Runs the runnable on the update loop, before the next update. */
	public void a(final Runnable pRunnable) {
		this.a_3.runOnUpdateThread(pRunnable);
	}
}
