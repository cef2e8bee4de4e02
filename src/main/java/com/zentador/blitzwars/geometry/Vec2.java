/*
 * Holds a 2D point with no setters; translate and add build a new Vec2, so shared instances such
 * as a tile's position are not changed through these methods.
 */
package com.zentador.blitzwars.geometry;

/**
 * Used to hold 2D coordinates
 *
 */
public class Vec2 {
    private float x;
    private float y;

    public Vec2(){
        x = 0;
        y = 0;
    }

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public Vec2 translate(float x, float y){
        return new Vec2(this.x + x, this.y + y);
    }

    public Vec2 add(Vec2 v){
        return new Vec2(x + v.getX(), y + v.getY());
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "("+x+", "+y+")";
    }
}
