/*
 * Wraps a list of PointErrorInfo entries. Each entry is a point of an abnormal plan with its id,
 * name, status, abnormal text, position and a list of ErrorPointList.ErrorPoint items. It also
 * declares ErrorCheck, a pair of a check name and a checked flag. Every field is read-only here.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PointErrorContentList implements Serializable {
    private List<PointErrorInfo> data;

    public List<PointErrorInfo> getData() {
        return data;
    }

    /**
     * One point of an abnormal plan; status 1 is abnormal. x and y place it on the plan image.
     */
    public static class PointErrorInfo implements Serializable {
        private String id;
        private String pointName;
        private int status;
        /**
         * The abnormal text is a single String, while abnormalList holds the items separately;
         * either may be null.
         */
        private String abnormalContent;
        private float x;
        private float y;
        private List<ErrorPointList.ErrorPoint> abnormalList;

        public String getId() {
            return id;
        }

        public String getPointName() {
            return pointName;
        }

        public int getStatus() {
            return status;
        }

        public String getAbnormalContent() {
            return abnormalContent;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public List<ErrorPointList.ErrorPoint> getAbnormalList() {
            return abnormalList;
        }
    }

    public static class ErrorCheck implements Serializable {
        private String checkName;
        /**
         * Has no setter and defaults to false.
         */
        private boolean isChecked;

        public String getCheckName() {
            return checkName;
        }

        public boolean isChecked() {
            return isChecked;
        }
    }
}
