/*
 * Holds shift labels and executor rows, and reuses InspectionTableDetail.PointTable for each row.
 * The nested PlanTableDetail adds a start time, an end time and a checked flag.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PlanTableDetailList implements Serializable {
    private List<String> shifts;
    private List<InspectionTableDetail.PointTable> executors;

    public List<String> getShifts() {
        return shifts;
    }

    public List<InspectionTableDetail.PointTable> getExecutors() {
        return executors;
    }

    public static class PlanTableDetail implements Serializable {
        private String startTime;
        private String endTime;
        /**
         * isCheck has a getter but no setter, so it keeps its loaded value.
         */
        private boolean isCheck;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isCheck() {
            return isCheck;
        }
    }
}
