/*
 * Hosts the game on Android. The first engine callback creates the GameContext, which every later
 * callback reads. Resources become a splash texture and a font, which are wrapped in a
 * LoadingScene. When that scene is populated, a LoadSceneRunnable is posted to the UI thread,
 * leading on to GameContext.initialize. Lifecycle overrides send Back to the game state, swallow
 * Menu, and pause or resume sound.
 */
package com.zentador.blitzwars;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.scenes.LoadingScene;
import com.google.a.a.a.p;

import org.andengine.b.c.a.c;
import org.andengine.d.a.b;
import org.andengine.e.d.a;

public class BlitzActivity extends b  {

	private LoadingScene loadingScene;
	/**
	 * Package-private so SceneLoadCallback can reach it and call initialize once loading is done.
	 */
	GameContext game;
	private boolean ready;
	private org.andengine.opengl.c.c.d splashTexture;
	private org.andengine.opengl.a.a_2 font;

	@Override
	public org.andengine.b.c.b a() {

		// Must run before the return value is built, because the camera passed in below comes from
		// this GameContext.
		this.game = new GameContext();
		game.attachActivity(this);

		final org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.LANDSCAPE_SENSOR,
				new c(1.5f), game.getCamera());
		engineOptions.d().b(true);
		engineOptions.d().a(true);
		return engineOptions;
	}

	@Override
	public void a(org.andengine.c.c.e pScene, org.andengine.d.d pPopulateSceneCallback) {
		
   		((LoadingScene)pScene).hideLoading();   
   		// The runnable is only posted here, and the populate callback below is called right away
   		// without waiting for it to run.
   		runOnUiThread(new LoadSceneRunnable(this));
   		pPopulateSceneCallback.a(); 
      
	}	

	@Override
	public void a(org.andengine.d.b pOnCreateResourcesCallback) {
		org.andengine.opengl.c.a.a.b.a("gfx/");    
		// -- Splash-Texture
		org.andengine.opengl.c.a.a.a_2 splashTextureAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 960, 640,
				org.andengine.opengl.c.f.b);
		this.splashTexture = org.andengine.opengl.c.a.a.b.a(splashTextureAtlas, this, "splash02.jpg", 0, 0);

		/* Create the font(s) */
		this.font = org.andengine.opengl.a.b.a(this.q(), this.p(), 256, 256, this.getAssets(), "fonts/rexlia.ttf", 38, true, a.j);
		this.font.d();
		splashTextureAtlas.f();             

		pOnCreateResourcesCallback.a();   		    
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);      
	}	

	@Override
	public void a(org.andengine.d.c pOnCreateSceneCallback)  {
		// This scene is the one the populate callback later casts to LoadingScene, so the scene
		// passed on must stay of that type.
		this.loadingScene = new LoadingScene(this.splashTexture, this.font, this);
		pOnCreateSceneCallback.a(this.loadingScene);  	   	  	   

	}

	public void closeActivity() {
		this.finish();    
	}

	public boolean isReady() {    
		return this.ready;
	}

	/**
	 * Nothing in this class sets the flag back to false, so once set it stays true.
	 */
	public void setReady() {    
		this.ready = true;
	}

	public void openMarketPage() {
		Intent marketPage = new Intent(Intent.ACTION_VIEW);
		marketPage.setData(Uri.parse(game.getString(R.string.marketPlaceUrl)));
		this.startActivity(marketPage);      
	}

	@Override
	public void finish() {    
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (this.n()) {
			System.exit(0);
		}

	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Any key other than Back and Menu returns false and counts as not handled. Menu is
		// reported as handled and does nothing.
		boolean consumed = false;

		switch (pKeyCode) {
		case KeyEvent.KEYCODE_BACK:
			consumed = this.game.getGameState().handleBack();
			break;
		case KeyEvent.KEYCODE_MENU:
			consumed = true;
			break;
		}
		return consumed;
	}   

	@Override
	protected void onPause() {      
		super.onPause();      
		if (this.n()) {
			this.game.getSoundManager().pauseAll();
		}
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		System.gc();
		if (this.n()) {
			try {
				// In state 3 the game switches to state 7 instead of resuming sound. In every
				// other state the sounds paused in onPause resume. Any exception here is
				// swallowed, so onResume still completes.
				if (this.game.getGameState().getCurrentState() == 3)
				{          
					this.game.getGameState().changeState((byte) 7);
				} else {          
					this.game.getSoundManager().resumeAll();
				}
			} catch (final Exception e) {        
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		p.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		p.a((Context) this).b(this);
	}

}
