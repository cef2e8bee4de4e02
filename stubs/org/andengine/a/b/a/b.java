// Stand-in for the game's engine, written from the game's calls; it plays nothing.
package org.andengine.a.b.a;

public class b extends RuntimeException {
	public b() {
		super("music already released");
	}
}
