// Stand-in for the game's analytics client, written from the game's calls; it sends nothing.
package com.google.a.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ao {
	private static ao instance;
	private final Map<String, bf> trackers = new HashMap<String, bf>();

	public static synchronized ao a(Context context) {
		if (instance == null) {
			instance = new ao();
		}
		return instance;
	}

	public synchronized bf a(String trackingId) {
		bf tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new bf(trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}
}
