/*
 * When called, gives the b it receives back to the activity's a_3 through b, then initializes the
 * activity's GameContext.
 */
package com.zentador.blitzwars;

import org.andengine.b.b.b.a;
import org.andengine.b.b.b.b;

class SceneLoadCallback implements a {
	final LoadSceneRunnable task;
	SceneLoadCallback(LoadSceneRunnable task)
	{
   	 this.task = task;      
	}	
	@Override
	public void a(b pOwner)
	{
		task.activity.a_3.b(pOwner);
		task.activity.game.initialize();
	}

}
