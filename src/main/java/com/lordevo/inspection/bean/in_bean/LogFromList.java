/*
 * Holds a list of LogFrom rows. Each row is the day statistics of one department, keyed by report
 * day and department ids, and all its counts are read-only.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class LogFromList implements Serializable {
    private List<LogFrom> data;

    public List<LogFrom> getData() {
        return data;
    }

    /**
     * Day statistics of one department. inspectedPercent is a fraction, 1.0 when all is done.
     */
    public static class LogFrom implements Serializable {
        private String reportDayId;
        private String departmentId;
        private String departmentName;
        /**
         * These counts read 0 when the source omits them.
         */
        private int total;
        private int inspectedCount;
        /**
         * Stored as a fraction, so 12 inspected out of 16 total would read 0.75. No code here
         * derives it from the counts.
         */
        private double inspectedPercent;
        private int missCount;
        private int abnormalCount;

        public String getReportDayId() {
            return reportDayId;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getTotal() {
            return total;
        }

        public int getInspectedCount() {
            return inspectedCount;
        }

        public double getInspectedPercent() {
            return inspectedPercent;
        }

        public int getMissCount() {
            return missCount;
        }

        public int getAbnormalCount() {
            return abnormalCount;
        }
    }
}
