/*
 * Wraps a list of InspectionTrend entries; these declare no fields, so each entry carries no
 * readable data.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class InspectionTrendList implements Serializable {
    private List<InspectionTrend> data;

    public List<InspectionTrend> getData() {
        return data;
    }

    public static class InspectionTrend implements Serializable {
    }
}
