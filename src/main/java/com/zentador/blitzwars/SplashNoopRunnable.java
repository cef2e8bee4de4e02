/*
 * Keeps a SplashScreen reference, but its run method does nothing.
 */
package com.zentador.blitzwars;

class SplashNoopRunnable implements Runnable {
	final SplashScreen splashScreen;
	SplashNoopRunnable(SplashScreen splashScreen)
	{
   	 this.splashScreen = splashScreen;      
	}	
	@Override
	public void run() {}	
}
