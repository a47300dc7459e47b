/*
 * Holds a set of summary counts with a division name as a two-level value object: the outer class
 * wraps one EPBTopNumData in its data field, and callers read each value via getData() followed by
 * a getter on the nested object. The nested class repeats many field names of
 * GetCompanyTopNumData.CompanyTopNumData but is a separate type with no shared parent, so a change
 * to one is not carried to the other; it has no power fields and adds warning counts, a division
 * name, a terminal count and a total equipment count. Both classes are Serializable and only store
 * and return values.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape and any field
 * change breaks reading previously serialized instances.
 */
public class GetEPBTopNumData implements Serializable {

    /**
     * 环保局数据
     */

    private EPBTopNumData data;

    /**
     * Returns null until setData has been called.
     */
    public EPBTopNumData getData() {
        return data;
    }

    public void setData(EPBTopNumData data) {
        this.data = data;
    }

    /**
     * Static, so instances need no outer object and serialize on their own with this class's
     * fields.
     */
    public static class EPBTopNumData implements Serializable {
        private int totalCompanyNum;//企业总数
        private int abnormalCompanyNum;//历史异常企业数
        private int nowAbnormalCompanyNum;//当前异常企业数
        private int todayAbnormalCompanyNum;//今日异常企业数
        private int totalAbnormalNum;//累计异常
        private int nowAbnormalNum;//当前异常数量
        private int todayAbnormalNum;//今日异常数量
        private int abnormalControlEquipsNum;//异常治理设施数量
        private int produceLineNum;//生产线数量
        private int controlLineNum;//治理线数量
        private int produceEquipsNum;//生产线设施数量
        private int controlEquipsNum;//治理线设施数量
        /**
         * The four warning counts carry no description here; like the other ints they read 0 when
         * never set.
         */
        private int firstWarnNum;
        private int secondWarnNum;
        private int pendingWarnNum;
        private int processedWarnNum;
        /**
         * The only reference field in this class, so it alone can be null; every count defaults to
         * 0.
         */
        private String divisionName;//地区名称
        /**
         * Stored as given; not derived from the line or equipment counts.
         */
        private int terminalNum;
        /**
         * Stored independently of produceEquipsNum and controlEquipsNum; nothing here checks that
         * it matches any sum of them.
         */
        private int totalEquipsNum;

        public int getAbnormalCompanyNum() {
            return abnormalCompanyNum;
        }

        public int getAbnormalControlEquipsNum() {
            return abnormalControlEquipsNum;
        }

        public int getControlEquipsNum() {
            return controlEquipsNum;
        }

        public int getControlLineNum() {
            return controlLineNum;
        }

        /**
         * May return null when the name was never set, so callers showing it should guard for
         * that.
         */
        public String getDivisionName() {
            return divisionName;
        }

        public int getFirstWarnNum() {
            return firstWarnNum;
        }

        public int getNowAbnormalCompanyNum() {
            return nowAbnormalCompanyNum;
        }

        public int getNowAbnormalNum() {
            return nowAbnormalNum;
        }

        public int getPendingWarnNum() {
            return pendingWarnNum;
        }

        public int getProcessedWarnNum() {
            return processedWarnNum;
        }

        public int getProduceEquipsNum() {
            return produceEquipsNum;
        }

        public int getProduceLineNum() {
            return produceLineNum;
        }

        public int getSecondWarnNum() {
            return secondWarnNum;
        }

        public int getTerminalNum() {
            return terminalNum;
        }

        public int getTodayAbnormalCompanyNum() {
            return todayAbnormalCompanyNum;
        }

        public int getTodayAbnormalNum() {
            return todayAbnormalNum;
        }

        public int getTotalAbnormalNum() {
            return totalAbnormalNum;
        }

        public int getTotalCompanyNum() {
            return totalCompanyNum;
        }

        public int getTotalEquipsNum() {
            return totalEquipsNum;
        }

        /**
         * Setters keep whatever they receive, including negative numbers, with no cross-check
         * between the today, now and total figures.
         */
        public void setAbnormalCompanyNum(int abnormalCompanyNum) {
            this.abnormalCompanyNum = abnormalCompanyNum;
        }

        public void setAbnormalControlEquipsNum(int abnormalControlEquipsNum) {
            this.abnormalControlEquipsNum = abnormalControlEquipsNum;
        }

        public void setControlEquipsNum(int controlEquipsNum) {
            this.controlEquipsNum = controlEquipsNum;
        }

        public void setControlLineNum(int controlLineNum) {
            this.controlLineNum = controlLineNum;
        }

        public void setDivisionName(String divisionName) {
            this.divisionName = divisionName;
        }

        public void setFirstWarnNum(int firstWarnNum) {
            this.firstWarnNum = firstWarnNum;
        }

        public void setNowAbnormalCompanyNum(int nowAbnormalCompanyNum) {
            this.nowAbnormalCompanyNum = nowAbnormalCompanyNum;
        }

        public void setNowAbnormalNum(int nowAbnormalNum) {
            this.nowAbnormalNum = nowAbnormalNum;
        }

        public void setPendingWarnNum(int pendingWarnNum) {
            this.pendingWarnNum = pendingWarnNum;
        }

        public void setProcessedWarnNum(int processedWarnNum) {
            this.processedWarnNum = processedWarnNum;
        }

        public void setProduceEquipsNum(int produceEquipsNum) {
            this.produceEquipsNum = produceEquipsNum;
        }

        public void setProduceLineNum(int produceLineNum) {
            this.produceLineNum = produceLineNum;
        }

        public void setSecondWarnNum(int secondWarnNum) {
            this.secondWarnNum = secondWarnNum;
        }

        public void setTerminalNum(int terminalNum) {
            this.terminalNum = terminalNum;
        }

        public void setTodayAbnormalCompanyNum(int todayAbnormalCompanyNum) {
            this.todayAbnormalCompanyNum = todayAbnormalCompanyNum;
        }

        public void setTodayAbnormalNum(int todayAbnormalNum) {
            this.todayAbnormalNum = todayAbnormalNum;
        }

        public void setTotalAbnormalNum(int totalAbnormalNum) {
            this.totalAbnormalNum = totalAbnormalNum;
        }

        public void setTotalCompanyNum(int totalCompanyNum) {
            this.totalCompanyNum = totalCompanyNum;
        }

        public void setTotalEquipsNum(int totalEquipsNum) {
            this.totalEquipsNum = totalEquipsNum;
        }

    }
}
