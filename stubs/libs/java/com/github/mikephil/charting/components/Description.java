package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description: the chart's caption (empty in this stand-in). */
public class Description extends ComponentBase {
}
