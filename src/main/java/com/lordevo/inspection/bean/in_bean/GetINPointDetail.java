/*
 * Wraps a point's inspection detail in a data envelope: the outer object holds one INPointDetail,
 * which carries the point name, three tallies and a list of PointINRecord rows. INPointDetail has
 * getters only, so its values are whatever the fields were filled with. PointINRecord also has a
 * setter for every field except status. Both nested classes are static and Serializable, so they
 * can be built and passed on without an outer instance.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class GetINPointDetail implements Serializable {
    /**
     * Null until populated, and getData returns it as is, so callers must check it before reading
     * any count.
     */
    private INPointDetail data;

    public INPointDetail getData() {
        return data;
    }

    public static class INPointDetail implements Serializable {
        private String pointName;
        /**
         * These counts are primitive ints, so they read 0 when the source omits them.
         */
        private int normalCount;
        private int abnormalCount;
        private int missCount;
        /**
         * May be null; the getter hands back this same list, so changes a caller makes to it show
         * up here.
         */
        private List<PointINRecord> recordList;

        public String getPointName() {
            return pointName;
        }

        public int getNormalCount() {
            return normalCount;
        }

        public int getAbnormalCount() {
            return abnormalCount;
        }

        public int getMissCount() {
            return missCount;
        }

        public List<PointINRecord> getRecordList() {
            return recordList;
        }
    }

    /**
     * One inspection record of a point; status is an int code.
     */
    public static class PointINRecord implements Serializable {
        private String reportDayId;
        private String deptName;
        private String patrolUserName;
        private String startTime;
        private String endTime;
        private String time;
        /**
         * status has no setter, so it keeps the value the instance was filled with, or 0 if none
         * was given.
         */
        private int status;

        public String getReportDayId() {
            return reportDayId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getPatrolUserName() {
            return patrolUserName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        public void setReportDayId(String reportDayId) {
            this.reportDayId = reportDayId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setPatrolUserName(String patrolUserName) {
            this.patrolUserName = patrolUserName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
