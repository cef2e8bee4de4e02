// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.input.a.a;

/** Multi-touch support. */
public class f {
	public static boolean a(final android.content.Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
