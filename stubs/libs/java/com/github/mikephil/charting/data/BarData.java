/*
 * Stand-in for MPAndroidChart's BarData.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        // MPAndroidChart's BarData also keeps a bar width, 0.85 by default, which this stub does
        // not.
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }
}
