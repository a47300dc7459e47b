/*
 * Stand-in for MPAndroidChart's BarEntry: a bar, or a stack of segments whose sum is its value.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        yVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }

    /** The stacked segments, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }
}
