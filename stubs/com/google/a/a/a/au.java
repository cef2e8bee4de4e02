// Stand-in for the game's analytics client, written from the game's calls; it sends nothing.
package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class au {
	private final Map<String, String> params = new HashMap<String, String>();

	private au put(String key, Object value) {
		if (value != null) {
			params.put(key, String.valueOf(value));
		}
		return this;
	}

	public static au b() {
		// Keys here are plain words such as "type" and "category", unlike the library's map
		// builder, whose keys begin with "&".
		return new au().put("type", "appview");
	}

	public static au a(String category, Long millis, String name, String label) {
		return new au().put("type", "timing").put("category", category).put("interval", millis).put("name", name)
				.put("label", label);
	}

	public static au a(String category, String action, String label, Long value) {
		return new au().put("type", "event").put("category", category).put("action", action).put("label", label)
				.put("value", value);
	}

	public Map<String, String> a() {
		return new HashMap<String, String>(params);
	}
}
