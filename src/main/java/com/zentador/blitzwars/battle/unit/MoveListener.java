package com.zentador.blitzwars.battle.unit;

import org.andengine.c.a.j;
import org.andengine.c.a.k;
import org.andengine.c.c_2;

class MoveListener implements j {
    final Unit unit;

    final float offsetX;
    final float offsetY;

    MoveListener(Unit unit, float offsetX, float offsetY) {
        this.unit = unit;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void a(org.andengine.e.h.h<c_2> modifier, c_2 sprite) {
        // Applies the return leg to whichever soldier or tank sprite size and facing select now, so
        // a turn in between moves a different sprite back.
        (unit.getSize() == 1 ? unit.soldierSprites : unit.tankSprites)[unit.facing].a(new k(0.4f, offsetX, offsetY));
    }

    @Override
    public void b(org.andengine.e.h.h<c_2> modifier, c_2 sprite) {
    }

}
