/*
 * Callback passed to the conquer sprite's a call in Unit.showExplosion; its one-argument method
 * sends a_(false), c(1f) and j(true) to that sprite, its two-argument method a_(true) and c(0.4f).
 */
package com.zentador.blitzwars.battle.unit;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class ExplosionListener implements b_2 {
    final Unit unit;

    ExplosionListener(Unit unit) {
        this.unit = unit;
    }

    @Override
    public void a(a_2 sprite) {
        sprite.a_(false);
        sprite.c(1f);
        sprite.j(true);
    }

    @Override
    public void a(a_2 sprite, int i) {
        sprite.a_(true);
        sprite.c(0.4f);
    }

    @Override
    public void a(a_2 sprite, int i, int i1) {
    }

    @Override
    public void b(a_2 sprite, int i, int i1) {
    }
};
