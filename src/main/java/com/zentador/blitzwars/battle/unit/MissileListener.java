/*
 * Callback for the missile animation that Unit.attack starts for a soldier, reading the unit's
 * facing and frame: one method passes 9 to b on the facing soldier sprite, the other passes frame
 * + 1, each toggling missileSprite.
 */
package com.zentador.blitzwars.battle.unit;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class MissileListener implements b_2 {

    final Unit unit;

    MissileListener(Unit unit) {
        this.unit = unit;
    }

    @Override
    public void a(a_2 sprite) {
        unit.soldierSprites[unit.facing].b(9);
        unit.missileSprite.a_(false);
        unit.missileSprite.j(true);
    }

    @Override
    public void a(a_2 sprite, int i) {
        unit.missileSprite.a_(true);
        unit.soldierSprites[unit.facing].b(unit.frame + 1);
    }

    @Override
    public void a(a_2 sprite, int i, int i1) {
    }

    @Override
    public void b(a_2 sprite, int i, int i1) {
    }
}
