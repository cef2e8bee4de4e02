// Stand-in for the game's analytics client, written from the game's calls; it sends nothing.
package com.google.a.a.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class bf {
	private final String trackingId;
	private final Map<String, String> fields = new HashMap<String, String>();
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	bf(String trackingId) {
		this.trackingId = trackingId;
	}

	public void a(String key, String value) {
		fields.put(key, value);
	}

	public void a(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(fields);
		hit.putAll(params);
		// Each hit is only kept in memory for getHits and logged in this stub, whereas the real
		// tracker passes it on for dispatch.
		hits.add(hit);
		Log.i("Analytics", trackingId + " hit: " + hit);
	}

	/** The hits sent so far, oldest first, each with the fields set when it was sent. */
	public List<Map<String, String>> getHits() {
		return hits;
	}
}
