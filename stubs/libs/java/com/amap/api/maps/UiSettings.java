/*
 * Stand-in for AMap's UiSettings: whether the map shows its zoom buttons (kept as data).
 */
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
