package com.amap.api.maps.model;

/** Stand-in for AMap's Circle: an overlay that can be removed from the map. */
public class Circle {
    private boolean removed;

    public void remove() {
        removed = true;
    }
}
