/*
 * Runs on the UI thread and passes the activity's a_3 a new b built from 1.0f and a
 * SceneLoadCallback that holds this runnable.
 */
package com.zentador.blitzwars;

import org.andengine.b.b.b.b;

class LoadSceneRunnable implements Runnable {	
	final BlitzActivity activity;
	LoadSceneRunnable(BlitzActivity activity)
	{
   	 this.activity = activity;      
	}
	@Override
	public void run() {                          
	   activity.a_3.a(new b(1.0f, new SceneLoadCallback(this)));			
	}
}
