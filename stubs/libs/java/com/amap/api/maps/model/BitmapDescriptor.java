/*
 * Stand-in for AMap's BitmapDescriptor: a marker icon from a drawable resource.
 */
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** Decodes the icon when a marker on a map first uses it. */
    void load(Context context) {
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
