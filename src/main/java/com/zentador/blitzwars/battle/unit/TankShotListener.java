/*
 * Tank counterpart of MissileListener, passed by Unit.attack when size is not 1; it sends the same
 * a_ and j calls to missileSprite but never touches the tank sprites.
 */
package com.zentador.blitzwars.battle.unit;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class TankShotListener implements b_2 {

    final Unit unit;

    TankShotListener(Unit unit) {
        this.unit = unit;
    }

    @Override
    public void a(a_2 sprite) {
        unit.missileSprite.a_(false);
        unit.missileSprite.j(true);
    }

    @Override
    public void a(a_2 sprite, int i) {
        unit.missileSprite.a_(true);
    }

    @Override
    public void a(a_2 sprite, int i, int i1) {
    }

    @Override
    public void b(a_2 sprite, int i, int i1) {
    }
}
