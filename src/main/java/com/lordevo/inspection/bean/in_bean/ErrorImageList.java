/*
 * Reads as a list in data; every ErrorImage field has both a getter and a setter, so an entry can
 * be built or edited in code as well as loaded.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务单列表: the abnormal plans with their flat image and abnormal count.
 */
public class ErrorImageList implements Serializable {
    private List<ErrorImage> data;

    public List<ErrorImage> getData() {
        return data;
    }

    public static class ErrorImage implements Serializable {
        private String planId;
        private String planName;
        private String flatImage;
        private int count;//异常数

        public String getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        /**
         * flatImage is held as a single string; nothing here loads or checks it.
         */
        public String getFlatImage() {
            return flatImage;
        }

        /**
         * Returns 0 when no count was set, so an unset count cannot be told apart from a count of
         * zero.
         */
        public int getCount() {
            return count;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setFlatImage(String flatImage) {
            this.flatImage = flatImage;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
