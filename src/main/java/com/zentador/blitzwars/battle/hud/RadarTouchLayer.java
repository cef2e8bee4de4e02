package com.zentador.blitzwars.battle.hud;

import org.andengine.input.a.a_2;

/**
 * RadarTouchLayer captures radar touch inputs. This is a rectangle
 * that passes its touches on to the RadarView.
 */
class RadarTouchLayer extends org.andengine.c.b.b {
  final RadarView owner;

  RadarTouchLayer(
      RadarView owner,
      float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pSpriteVertexBufferObject) {
    super(pX, pY, pWidth, pHeight, pSpriteVertexBufferObject);

    this.owner = owner;
  }

  @Override
  public boolean a(a_2 event, float pTouchAreaLocalX,
      float pTouchAreaLocalY) {
    // All handling is in RadarView.onTouch. Its false result while the battle touch is locked or
    // animating is returned unchanged.
    return owner.onTouch(event, pTouchAreaLocalX, pTouchAreaLocalY);
  }
}
