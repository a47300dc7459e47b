/*
 * Carries a set of company counts and power figures as a two-level value object: the outer class
 * holds one CompanyTopNumData in its data field, and each figure is read by calling getData() and
 * then a getter on the nested object. Neither class computes anything; each setter stores its
 * argument as given and each getter returns the stored value. Both classes implement Serializable,
 * and the nested one must too, since serializing the outer object also writes a non-null data
 * field.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

/**
 * 获取企业顶部数量数据的实体
 */
public class GetCompanyTopNumData implements Serializable {

    /**
     * Null until setData is called, so getData() can return null and callers must check it before
     * reading any count.
     */
    private CompanyTopNumData data;

    /**
     * Returns the stored reference itself, not a copy.
     */
    public CompanyTopNumData getData() {
        return data;
    }

    /**
     * Keeps the given reference, so later changes made through that object are seen through
     * getData().
     */
    public void setData(CompanyTopNumData data) {
        this.data = data;
    }

    /**
     * Static, so it holds no reference to an outer instance and can be built, passed or serialized
     * on its own. No serialVersionUID is declared, so the runtime derives one from the class
     * shape; adding, removing or retyping a field makes previously serialized instances fail to
     * deserialize.
     */
    public static class CompanyTopNumData implements Serializable{

        /**
         * Power totals are double and counts are int; a count never set stays 0 and a power figure
         * stays 0.0, so an absent value cannot be told apart from a real zero.
         */
        private double totalUsingPower;//总用电量
        private int totalCompanyNum;//企业总数
        private int abnormalCompanyNum;//历史异常企业数
        private int nowAbnormalCompanyNum;//当前异常企业数
        private int todayAbnormalCompanyNum;//今日异常企业数
        private int equipExceptionNum;//设备故障数量
        private int runningExceptionNum;//运行异常数量
        private int powerSavingExceptionNum;//节电异常数量
        private int totalAbnormalNum;//累计异常
        private int nowAbnormalNum;//当前异常数量
        private int todayAbnormalNum;//今日异常数量
        private int pollutionControlNum;//污染治理设施数量
        private int pollutionProducingNum;//污染生产设备数量
        private int abnormalControlEquipsNum;//异常治理设施数量
        private int produceLineNum;//生产线数量
        private int controlLineNum;//治理线数量
        private int produceEquipsNum;//生产线设施数量
        private int controlEquipsNum;//治理线设施数量
        private double todayUsingPower;//今日用电量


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

        public int getEquipExceptionNum() {
            return equipExceptionNum;
        }

        public int getNowAbnormalCompanyNum() {
            return nowAbnormalCompanyNum;
        }

        public int getNowAbnormalNum() {
            return nowAbnormalNum;
        }

        public int getPollutionControlNum() {
            return pollutionControlNum;
        }

        public int getPollutionProducingNum() {
            return pollutionProducingNum;
        }

        public int getPowerSavingExceptionNum() {
            return powerSavingExceptionNum;
        }

        public int getProduceEquipsNum() {
            return produceEquipsNum;
        }

        public int getProduceLineNum() {
            return produceLineNum;
        }

        public int getRunningExceptionNum() {
            return runningExceptionNum;
        }

        public int getTodayAbnormalCompanyNum() {
            return todayAbnormalCompanyNum;
        }

        public int getTodayAbnormalNum() {
            return todayAbnormalNum;
        }

        /**
         * Returns the double exactly as stored, with no rounding; any formatting for display is
         * left to the caller.
         */
        public double getTodayUsingPower() {
            return todayUsingPower;
        }

        public int getTotalAbnormalNum() {
            return totalAbnormalNum;
        }

        public int getTotalCompanyNum() {
            return totalCompanyNum;
        }

        public double getTotalUsingPower() {
            return totalUsingPower;
        }

        /**
         * Setters do no range or consistency checks: negative values are kept, and nothing ties
         * the today, now and total figures to each other or to totalCompanyNum.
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

        public void setEquipExceptionNum(int equipExceptionNum) {
            this.equipExceptionNum = equipExceptionNum;
        }

        public void setNowAbnormalCompanyNum(int nowAbnormalCompanyNum) {
            this.nowAbnormalCompanyNum = nowAbnormalCompanyNum;
        }

        public void setNowAbnormalNum(int nowAbnormalNum) {
            this.nowAbnormalNum = nowAbnormalNum;
        }

        public void setPollutionControlNum(int pollutionControlNum) {
            this.pollutionControlNum = pollutionControlNum;
        }

        public void setPollutionProducingNum(int pollutionProducingNum) {
            this.pollutionProducingNum = pollutionProducingNum;
        }

        public void setPowerSavingExceptionNum(int powerSavingExceptionNum) {
            this.powerSavingExceptionNum = powerSavingExceptionNum;
        }

        public void setProduceEquipsNum(int produceEquipsNum) {
            this.produceEquipsNum = produceEquipsNum;
        }

        public void setProduceLineNum(int produceLineNum) {
            this.produceLineNum = produceLineNum;
        }

        public void setRunningExceptionNum(int runningExceptionNum) {
            this.runningExceptionNum = runningExceptionNum;
        }

        public void setTodayAbnormalCompanyNum(int todayAbnormalCompanyNum) {
            this.todayAbnormalCompanyNum = todayAbnormalCompanyNum;
        }

        public void setTodayAbnormalNum(int todayAbnormalNum) {
            this.todayAbnormalNum = todayAbnormalNum;
        }

        public void setTodayUsingPower(double todayUsingPower) {
            this.todayUsingPower = todayUsingPower;
        }

        public void setTotalAbnormalNum(int totalAbnormalNum) {
            this.totalAbnormalNum = totalAbnormalNum;
        }

        /**
         * Stored as given; it is not derived from the abnormal company counts.
         */
        public void setTotalCompanyNum(int totalCompanyNum) {
            this.totalCompanyNum = totalCompanyNum;
        }

        public void setTotalUsingPower(double totalUsingPower) {
            this.totalUsingPower = totalUsingPower;
        }
    }
}
