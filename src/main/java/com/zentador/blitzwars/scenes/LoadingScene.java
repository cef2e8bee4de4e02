/*
 * Scene holding a background entity and a label with R.string.loadApp. It also holds two
 * modifiers: fadeInModifier (1, 0, 1) with a LoadingShowListener and fadeOutModifier (1, 1, 0)
 * with a LoadingHideListener. Each listener applies the other's modifier, so once hideLoading
 * applies fadeInModifier the label cycles between the two.
 */
package com.zentador.blitzwars.scenes;

import com.zentador.blitzwars.BlitzActivity;
import com.zentador.blitzwars.R;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;

public class LoadingScene extends org.andengine.c.c.e {

	final b_2 loadingText;
	final org.andengine.c.a.a fadeInModifier;
	final org.andengine.c.a.a fadeOutModifier;
	
	public LoadingScene(org.andengine.opengl.c.c.d backgroundRegion, a_2 regularFont,
			BlitzActivity activity) {
		super();
		final org.andengine.c.e.e bg = new org.andengine.c.e.e(0,0,backgroundRegion,activity.o());
		c(bg);
		d(true);
		a(new org.andengine.c.c.a.a(0.89f, 0.81f, 0.61f));
		//create the "loading" label...
		loadingText = new b_2(0, 0, regularFont, activity.getString(R.string.loadApp), 250, activity.o());
		// x is 480 minus half of loadingText.c_(); for example, a c_() of 200 gives x = 380, at y
		// = 560.
		loadingText.a(480f - loadingText.c_() / 2,560f);
        c(loadingText);
        // Both modifiers are created once and reused on every cycle, because the listeners refer
        // to these fields rather than to new instances.
        fadeInModifier = new org.andengine.c.a.a(1, 0, 1, new LoadingShowListener(this));
        fadeOutModifier = new org.andengine.c.a.a(1, 1, 0, new LoadingHideListener(this));
	}
	
	public void hideLoading(){
		loadingText.a(fadeInModifier);
	}

}
