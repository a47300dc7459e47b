/*
 * Models one department's inspection table for a day inside a data envelope. InspectionTable
 * carries the department name, the report day, the day's plans as PlanList.INPlan, a list of time
 * labels and one PointTable per point. Each PointTable lists its executors and its TableData
 * cells. Each cell gives the user, the time, the submit time, and the status and result names.
 * Every class here is read-only and returns its lists by reference.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class InspectionTableDetail implements Serializable {
    private InspectionTable data;

    public InspectionTable getData() {
        return data;
    }

    public static class InspectionTable implements Serializable {
        private String departmentName;
        private String reportDay;
        private List<PlanList.INPlan> planList;
        /**
         * Nothing here ties a PointTable's data length to timeList, so a reader that pairs them by
         * index must check both sizes.
         */
        private List<String> timeList;
        private List<PointTable> tableData;

        public String getDepartmentName() {
            return departmentName;
        }

        public String getReportDay() {
            return reportDay;
        }

        public List<PlanList.INPlan> getPlanList() {
            return planList;
        }

        public List<String> getTimeList() {
            return timeList;
        }

        public List<PointTable> getTableData() {
            return tableData;
        }
    }

    public static class PointTable implements Serializable {
        private String pointKey;
        private String pointName;
        private List<String> patrolExecutors;
        private List<TableData> data;

        public String getPointKey() {
            return pointKey;
        }

        public String getPointName() {
            return pointName;
        }

        public List<String> getPatrolExecutors() {
            return patrolExecutors;
        }

        public List<TableData> getData() {
            return data;
        }
    }

    public static class TableData implements Serializable {
        private String username;
        private String time;
        private String submitTime;
        private String statusName;
        private String resultName;

        public String getUsername() {
            return username;
        }

        public String getTime() {
            return time;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getResultName() {
            return resultName;
        }
    }
}
