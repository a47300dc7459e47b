/*
 * Stand-in for AMap's MapView (3D map, whose native engine cannot load off Android): a plain
 * light-grey view that places its map's markers by Web-Mercator projection around the camera,
 * opens info windows from the map's adapter, and reports marker, window and map taps.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MapView extends FrameLayout {
    private static final double TILE = 256;
    private final AMap map = new AMap(this);
    private final Set<View> windows = new HashSet<>();
    private float touchX = -1, touchY = -1;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A flat colour stands in for the map. No tiles, roads or labels are drawn, unlike AMap's
        // MapView, which renders the map itself.
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE8));
        // Until a touch has been recorded, a tap reports the camera centre rather than a tapped
        // point. AMap reports the point under the finger.
        setOnClickListener(v -> map.clickMap(touchX < 0 ? map.target : unproject(touchX, touchY)));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        redraw();
    }

    /**
     * These lifecycle calls do nothing here. AMap's MapView uses them to pause, resume and save
     * its map engine.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.markers.clear();
        removeAllViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    /** Rebuilds the marker and info-window views from the map's markers. */
    void redraw() {
        removeAllViews();
        windows.clear();
        for (Marker marker : new ArrayList<>(map.markers)) {
            if (marker.isRemoved()) {
                map.markers.remove(marker);
                continue;
            }
            ImageView icon = new ImageView(getContext());
            // A marker with no icon gets an empty ImageView here, so nothing is seen, unlike AMap,
            // which draws its default pin for such a marker.
            if (marker.getOptions().getIcon() != null) {
                icon.setImageBitmap(marker.getOptions().getIcon().getBitmap());
            }
            icon.setTag(marker);
            if (marker.isClickable()) {
                icon.setOnClickListener(v -> map.clickMarker(marker));
            }
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (marker.isInfoWindowShown()) {
                View window = infoWindow(marker);
                window.setTag(marker);
                window.setOnClickListener(v -> {
                    if (map.infoWindowClickListener != null) {
                        map.infoWindowClickListener.onInfoWindowClick(marker);
                    }
                });
                windows.add(window);
                addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private View infoWindow(Marker marker) {
        View view = null;
        if (map.infoWindowAdapter != null) {
            view = map.infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = map.infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            TextView text = new TextView(getContext());
            String snippet = marker.getOptions().getSnippet();
            text.setText(marker.getOptions().getTitle() + (snippet == null ? "" : "\n" + snippet));
            text.setBackgroundColor(Color.WHITE);
            view = text;
        }
        if (view.getParent() != null) {
            ((FrameLayout) view.getParent()).removeView(view);
        }
        return view;
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * scale();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale();
    }

    private double scale() {
        return TILE * Math.pow(2, map.zoom) * getResources().getDisplayMetrics().density;
    }

    private LatLng unproject(float x, float y) {
        double wx = worldX(map.target.longitude) + x - getWidth() / 2.0;
        double wy = worldY(map.target.latitude) + y - getHeight() / 2.0;
        double n = Math.PI * (1 - 2 * wy / scale());
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), wx / scale() * 360 - 180);
    }

    /** Puts each icon's bottom centre on its point, and an open window above its icon. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        double cx = worldX(map.target.longitude) - (right - left) / 2.0;
        double cy = worldY(map.target.latitude) - (bottom - top) / 2.0;
        int iconTop = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng at = ((Marker) child.getTag()).getPosition();
            int x = (int) (worldX(at.longitude) - cx);
            int y = (int) (worldY(at.latitude) - cy);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            boolean window = windows.contains(child);
            int childBottom = window ? iconTop : y;
            child.layout(x - w / 2, childBottom - h, x - w / 2 + w, childBottom);
            if (!window) {
                iconTop = y - h;
            }
        }
    }
}
