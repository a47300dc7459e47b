/*
 * Stand-in for MPAndroidChart's ViewPortHandler: keeps the zoom matrix callers set. This plain
 * chart always draws all of its data, so the matrix does not change the drawing.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrix = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrix;
    }
}
