// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c.e.b;

/** Vertex buffer shared by tiled sprites. */
public interface d {
	org.andengine.opengl.d.e getVertexBufferObjectManager();
}
