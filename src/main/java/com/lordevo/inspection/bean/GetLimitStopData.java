/*
 * Wraps one LimitStopData holding four int counts, reached through getData(); the classes only
 * store and return values, and getData() is null until setData is called.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

/**
 * 限量停产数据
 */
public class GetLimitStopData implements Serializable {

    private LimitStopData data;

    public LimitStopData getData() {
        return data;
    }

    public void setData(LimitStopData data) {
        this.data = data;
    }

    /**
     * Nothing here derives companyNum from limitNum, normalNum and stopNum or checks that they add
     * up; each is stored as set and reads 0 if never set.
     */
    public static class LimitStopData implements Serializable {
        private int companyNum;
        private int limitNum;
        private int normalNum;
        private int stopNum;

        public int getCompanyNum() {
            return companyNum;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public int getNormalNum() {
            return normalNum;
        }

        public int getStopNum() {
            return stopNum;
        }

        public void setCompanyNum(int companyNum) {
            this.companyNum = companyNum;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public void setNormalNum(int normalNum) {
            this.normalNum = normalNum;
        }

        public void setStopNum(int stopNum) {
            this.stopNum = stopNum;
        }
    }
}
