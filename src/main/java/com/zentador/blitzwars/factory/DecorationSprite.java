/*
 * A sprite that TextureManager.createDecorationSprite builds; it keeps that manager and, after the
 * superclass's a_ step, calls d() on the GL state it was handed.
 */
package com.zentador.blitzwars.factory;

class DecorationSprite extends org.andengine.c.e.e
{

	final TextureManager manager;
	
	DecorationSprite(TextureManager manager, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.manager = manager;
	}
	
	@Override
	protected void a_(org.andengine.opengl.util.f GLState, org.andengine.b.a.b pCamera) {
		super.a_(GLState, pCamera);
		GLState.d();		
	}

}
