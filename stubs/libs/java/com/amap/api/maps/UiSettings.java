package com.amap.api.maps;

/** Stand-in for AMap's UiSettings: whether the map shows its zoom buttons (kept as data). */
public class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
