// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.opengl.c;

public class f {
	public static final f a = new f(), b = new f(), c = new f(), d = new f(), e = new f(), f = new f(), g = new f(), h = new f();
}
