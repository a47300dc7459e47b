/*
 * Models one device's health payload as a tree of value objects: the outer class wraps a
 * DeviceHealthy, which holds an EquipInfo summary and a list of FactorInfo, and each FactorInfo
 * holds a list of DataTime samples. Data is reached from getData() down through these getters; the
 * only logic is DataTime.getHM(), which turns a sample's time string into display text through
 * DateUtils. All nested classes are static and Serializable, so the whole tree serializes from the
 * outer object, and every reference field is null until its setter is called.
 */
package com.lordevo.inspection.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 获取单个设施健康数据
 */
public class GetDeviceHealthy implements Serializable {

    /**
     * Null until setData is called; getData() hands back this same reference.
     */
    private DeviceHealthy data;

    public DeviceHealthy getData() {
        return data;
    }

    public void setData(DeviceHealthy data) {
        this.data = data;
    }

    /**
     * Holds the device's identity strings together with the nested EquipInfo summary and the
     * factor list.
     */
    public static class DeviceHealthy implements Serializable {
        /**
         * Kept as the raw string; nothing here parses or validates it.
         */
        private String beginManageDay;//开始统计时间
        private String desc;
        private String equipId;
        private EquipInfo equipInfo;
        private String equipName;
        /**
         * Each entry describes one factor with its own sample list; the list is stored by
         * reference and may be null or empty.
         */
        private List<FactorInfo> factorInfos;
        private String typeName;

        public String getBeginManageDay() {
            return beginManageDay;
        }

        public String getDesc() {
            return desc;
        }

        public String getEquipId() {
            return equipId;
        }

        public EquipInfo getEquipInfo() {
            return equipInfo;
        }

        public String getEquipName() {
            return equipName;
        }

        public List<FactorInfo> getFactorInfos() {
            return factorInfos;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setBeginManageDay(String beginManageDay) {
            this.beginManageDay = beginManageDay;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEquipId(String equipId) {
            this.equipId = equipId;
        }

        public void setEquipInfo(EquipInfo equipInfo) {
            this.equipInfo = equipInfo;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public void setFactorInfos(List<FactorInfo> factorInfos) {
            this.factorInfos = factorInfos;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }


    /**
     * Only stores the factor's identifying strings and its samples; no method here looks up or
     * converts factorUnit.
     */
    public static class FactorInfo implements Serializable {
        private List<DataTime> dataList;
        private String factorKey;
        private String factorName;
        private String factorUnit;
        private String useCode;

        public List<DataTime> getDataList() {
            return dataList;
        }

        public String getFactorKey() {
            return factorKey;
        }

        public String getFactorName() {
            return factorName;
        }

        public String getFactorUnit() {
            return factorUnit;
        }

        public String getUseCode() {
            return useCode;
        }

        public void setDataList(List<DataTime> dataList) {
            this.dataList = dataList;
        }

        public void setFactorKey(String factorKey) {
            this.factorKey = factorKey;
        }

        public void setFactorName(String factorName) {
            this.factorName = factorName;
        }

        public void setFactorUnit(String factorUnit) {
            this.factorUnit = factorUnit;
        }

        public void setUseCode(String useCode) {
            this.useCode = useCode;
        }
    }

    public static class DataTime implements Serializable {
        /**
         * A float sample value that reads 0 when never set.
         */
        private float data;
        private String time;

        public float getData() {
            return data;
        }

        /**
         * TextUtils.isEmpty is true for both null and an empty string, so in those cases this
         * returns an empty string and DateUtils.formatHourMinute is only ever called with
         * non-empty text, whose result is returned as is.
         */
        public String getHM() {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            return DateUtils.formatHourMinute(time);
        }

        /**
         * Returns the unformatted stored string, which may be null, unlike getHM().
         */
        public String getTime() {
            return time;
        }

        public void setData(float data) {
            this.data = data;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Booleans default to false and numbers to 0 when unset, so a flag missing from the data reads
     * the same as an explicit false.
     */
    public static class EquipInfo implements Serializable {
        private double abnormalRate;
        private boolean declareInTime;
        private boolean happenedAbnormal;
        private boolean happenedFault;
        private boolean highAbnormalRate;
        /**
         * The one int field here; the rates and totalTime are double.
         */
        private int maintainDelay;
        private double offRate;
        private double shutdownRate;
        private double totalTime;

        public double getAbnormalRate() {
            return abnormalRate;
        }

        public int getMaintainDelay() {
            return maintainDelay;
        }

        public double getOffRate() {
            return offRate;
        }

        public double getShutdownRate() {
            return shutdownRate;
        }

        public double getTotalTime() {
            return totalTime;
        }

        public boolean isDeclareInTime() {
            return declareInTime;
        }

        public boolean isHappenedAbnormal() {
            return happenedAbnormal;
        }

        public boolean isHappenedFault() {
            return happenedFault;
        }

        public boolean isHighAbnormalRate() {
            return highAbnormalRate;
        }

        public void setAbnormalRate(double abnormalRate) {
            this.abnormalRate = abnormalRate;
        }

        public void setDeclareInTime(boolean declareInTime) {
            this.declareInTime = declareInTime;
        }

        public void setHappenedAbnormal(boolean happenedAbnormal) {
            this.happenedAbnormal = happenedAbnormal;
        }

        public void setHappenedFault(boolean happenedFault) {
            this.happenedFault = happenedFault;
        }

        public void setHighAbnormalRate(boolean highAbnormalRate) {
            this.highAbnormalRate = highAbnormalRate;
        }

        public void setMaintainDelay(int maintainDelay) {
            this.maintainDelay = maintainDelay;
        }

        public void setOffRate(double offRate) {
            this.offRate = offRate;
        }

        public void setShutdownRate(double shutdownRate) {
            this.shutdownRate = shutdownRate;
        }

        public void setTotalTime(double totalTime) {
            this.totalTime = totalTime;
        }
    }
}
