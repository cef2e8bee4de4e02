/*
 * Starts BlitzActivity from the SplashScreen and finishes the splash screen. It then sets the
 * fade_in and fade_out animations as the transition between the two.
 */
package com.zentador.blitzwars;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable {
	final SplashScreen splashScreen;
	SplashLaunchRunnable(SplashScreen splashScreen)
	{
   	 this.splashScreen = splashScreen;      
	}	
	@Override
	public void run() {
		final Intent i = new Intent(this.splashScreen, BlitzActivity.class);
		this.splashScreen.startActivity(i);
		this.splashScreen.finish();
		this.splashScreen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);		
	}	
}
