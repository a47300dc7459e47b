/*
 * Stand-in for AMap's Marker: a point on the map with its options, attached object, clickability
 * and info-window state. Each change is reported to the map that owns it, which redraws.
 */
package com.amap.api.maps.model;

import android.content.Context;

public class Marker {
    private final Context context;
    private final MarkerOptions options;
    private final Runnable changed;
    private Object object;
    private boolean clickable = true;
    private boolean infoWindowShown;
    private boolean removed;

    /** Made by AMap.addMarker; changed runs after every change of the marker. */
    public Marker(Context context, MarkerOptions options, Runnable changed) {
        this.context = context;
        this.options = options;
        this.changed = changed;
        if (options.getIcon() != null) {
            options.getIcon().load(context);
        }
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setIcon(BitmapDescriptor icon) {
        icon.load(context);
        options.icon(icon);
        changed.run();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        changed.run();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        changed.run();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        changed.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
        changed.run();
    }

    public boolean isRemoved() {
        return removed;
    }
}
