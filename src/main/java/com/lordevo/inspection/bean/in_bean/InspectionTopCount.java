/*
 * Wraps the home page counts in a data envelope. INTopCount holds the point, check, day, total,
 * unread, inspected, missed and abnormal tallies, a completion fraction and a picture list, all
 * read-only.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class InspectionTopCount implements Serializable {
    private INTopCount data;

    public INTopCount getData() {
        return data;
    }

    /**
     * Counts for the inspection home page. inspectedPercent is a fraction, 1.0 when all is done.
     */
    public static class INTopCount implements Serializable {
        /**
         * Primitive counts read 0 when the source omits them, so a zero can also mean the value
         * was absent.
         */
        private int pointCount;
        private int checkCount;
        private int dayCount;
        private int totalCount;
        private int unReadCount;
        private int total;
        private int inspectedCount;
        /**
         * A screen that shows a percentage must multiply this by 100; for example 0.75 is shown as
         * 75%.
         */
        private double inspectedPercent;
        private int missCount;
        private int abnormalCount;
        /**
         * May be null; returned by reference.
         */
        private List<String> picList;

        public int getPointCount() {
            return pointCount;
        }

        public int getCheckCount() {
            return checkCount;
        }

        public int getDayCount() {
            return dayCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getUnReadCount() {
            return unReadCount;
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

        public List<String> getPicList() {
            return picList;
        }
    }
}
