/*
 * Stand-in for AMap's Circle: an overlay that can be removed from the map.
 */
package com.amap.api.maps.model;

public class Circle {
    private boolean removed;

    public void remove() {
        removed = true;
    }
}
