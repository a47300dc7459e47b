package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend: the colour key of the data sets under the chart. */
public class Legend extends ComponentBase {
}
