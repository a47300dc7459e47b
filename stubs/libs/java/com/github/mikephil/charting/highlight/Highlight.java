/*
 * Stand-in for MPAndroidChart's Highlight: a selected value (its x, data set and stack segment)
 * and where on the chart it was drawn.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x, y, xPx, yPx;
    private final int dataSetIndex;
    private final int stackIndex;

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        this(x, Float.NaN, 0, 0, dataSetIndex, stackIndex);
    }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, int stackIndex) {
        this.x = x;
        this.y = y;
        this.xPx = xPx;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
        this.stackIndex = stackIndex;
    }

    public float getX() {
        return x;
    }

    public float getXPx() {
        return xPx;
    }

    public float getYPx() {
        return yPx;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** The segment of a stacked bar, -1 for a plain bar or a line. */
    public int getStackIndex() {
        return stackIndex;
    }

    public boolean equalTo(Highlight h) {
        return h != null && h.x == x && h.dataSetIndex == dataSetIndex && h.stackIndex == stackIndex;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex + ", stackIndex (only stacked barentry): " + stackIndex;
    }
}
