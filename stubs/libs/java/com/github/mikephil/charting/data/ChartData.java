/*
 * Stand-in for MPAndroidChart's ChartData: the data sets a chart shows.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    private final List<T> dataSets;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += ((DataSet<?>) set).getEntryCount();
        }
        return count;
    }

    /** Removes every data set. */
    public void clearValues() {
        dataSets.clear();
    }
}
