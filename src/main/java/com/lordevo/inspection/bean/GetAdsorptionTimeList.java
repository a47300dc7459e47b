/*
 * Wraps one page of AdsorptionTime entries with a separate totalNum. Each entry holds company and
 * equipment names, ids, and a running-times value as text.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class GetAdsorptionTimeList implements Serializable {
    private List<AdsorptionTime> data;
    /**
     * Set independently of data, so it can differ from data.size(). Nothing here checks them
     * against each other.
     */
    private int totalNum;

    public List<AdsorptionTime> getData() {
        return data;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setData(List<AdsorptionTime> data) {
        this.data = data;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public static class AdsorptionTime implements Serializable {
        private String companyId;
        private String companyName;
        private String equipName;
        private String id;
        /**
         * Kept as a string. No number is parsed from it here.
         */
        private String runningTimes;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEquipName() {
            return equipName;
        }

        public String getId() {
            return id;
        }

        public String getRunningTimes() {
            return runningTimes;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRunningTimes(String runningTimes) {
            this.runningTimes = runningTimes;
        }
    }

}
