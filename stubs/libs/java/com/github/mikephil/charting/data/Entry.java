/*
 * Stand-in for MPAndroidChart's Entry (with the app's patched index point): one x/y value; the
 * point, when given, tells the caller which series and item the value came from.
 */
package com.github.mikephil.charting.data;

import android.graphics.Point;

public class Entry {
    private final float x;
    private final float y;
    private Point indexPoint;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Point indexPoint) {
        this(x, y);
        this.indexPoint = indexPoint;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Point getIndexPoint() {
        return indexPoint;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + getY();
    }
}
