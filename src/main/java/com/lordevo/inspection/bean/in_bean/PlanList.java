/*
 * The outer class holds no state. Its nested INPlan describes one plan of a day with ids, names,
 * point, department, dates, start and end times, a time limit and creator details.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

public class PlanList implements Serializable {
    /**
     * One plan (shift) of a day. isCheck marks the row picked in a list.
     */
    public static class INPlan implements Serializable {
        private String id;
        private String planId;
        private String planName;
        private String pointId;
        private String reportDayId;
        private String deptName;
        private String configDate;
        private String startTime;
        private String endTime;
        /**
         * systemDate is a separate String next to configDate; nothing here compares the two.
         */
        private String systemDate;
        /**
         * An int with no unit given here; it defaults to 0 when absent.
         */
        private int timeLimit;
        private String createName;
        private String createTime;
        /**
         * The only mutable field. setCheck changes only this row, so a list that allows a single
         * pick must clear the previous row's flag itself.
         */
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPointId() {
            return pointId;
        }

        public String getReportDayId() {
            return reportDayId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getConfigDate() {
            return configDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSystemDate() {
            return systemDate;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            this.isCheck = check;
        }
    }
}
