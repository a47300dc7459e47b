/*
 * Carries per-device status: the outer data field is a list of DeviceStatus, each holding the
 * device's identity, its running status entries as RunStatusTime and its power and
 * working-condition series as GetAllPowerDate.PowerTime lists. DeviceStatus also keeps fields
 * outside the payload that drive color and border state, with their own starting values.
 * RunStatusTime stores a status code and a time string and exposes the time only in formatted
 * forms through DateUtils. LineDeviceStatusData groups two DeviceStatus lists, one for control and
 * one for producing facilities.
 */
package com.lordevo.inspection.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class GetLineDeviceStatusData implements Serializable {


    /**
     * Null until setData is called; the list is kept by reference, not copied.
     */
    private List<DeviceStatus> data;

    public List<DeviceStatus> getData() {
        return data;
    }

    public void setData(List<DeviceStatus> data) {
        this.data = data;
    }

    public static class DeviceStatus implements Serializable {
        private String equipId;
        private String equipName;
        private int effect;
        private List<RunStatusTime> runningStatuses;
        private List<GetAllPowerDate.PowerTime> runningPowers;

        private String runLimit;

        public String getRunLimit() {
            return runLimit;
        }

        public void setRunLimit(String runLimit) {
            this.runLimit = runLimit;
        }

        public List<GetAllPowerDate.PowerTime> getWorkingConditions() {
            return workingConditions;
        }

        public void setWorkingConditions(List<GetAllPowerDate.PowerTime> workingConditions) {
            this.workingConditions = workingConditions;
        }

        /**
         * Declared after its accessors; field order in Java does not affect them.
         */
        private List<GetAllPowerDate.PowerTime> workingConditions;
        //非接口字段，为了控制颜色和边框改变加的字段
        private int color = -1;
        /**
         * These starting values come from field initializers run at construction: isError false,
         * upperLimit and lowerLimit -2, isCheck true, and color -1 on the line above.
         */
        private boolean isError = false;
        private float upperLimit = -2;
        private float lowerLimit = -2;
        /**
         * Starts true, unlike isError, so a new entry reports isCheck() as true until
         * setCheck(false) is called.
         */
        private boolean isCheck = true;

        public int getColor() {
            return color;
        }

        public int getEffect() {
            return effect;
        }

        public String getEquipId() {
            return equipId;
        }

        public String getEquipName() {
            return equipName;
        }

        public float getLowerLimit() {
            return lowerLimit;
        }

        public List<GetAllPowerDate.PowerTime> getRunningPowers() {
            return runningPowers;
        }

        public List<RunStatusTime> getRunningStatuses() {
            return runningStatuses;
        }

        public float getUpperLimit() {
            return upperLimit;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isError() {
            return isError;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setEffect(int effect) {
            this.effect = effect;
        }

        public void setEquipId(String equipId) {
            this.equipId = equipId;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public void setError(boolean error) {
            isError = error;
        }

        public void setLowerLimit(float lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public void setRunningPowers(List<GetAllPowerDate.PowerTime> runningPowers) {
            this.runningPowers = runningPowers;
        }

        public void setRunningStatuses(List<RunStatusTime> runningStatuses) {
            this.runningStatuses = runningStatuses;
        }

        public void setUpperLimit(float upperLimit) {
            this.upperLimit = upperLimit;
        }
    }

    /**
     * Holds two DeviceStatus lists, each null until set and stored by reference.
     */
    public static class LineDeviceStatusData implements Serializable {
        private List<DeviceStatus> pollutionControl;
        private List<DeviceStatus> pollutionProducing;

        public List<DeviceStatus> getPollutionControl() {
            return pollutionControl;
        }

        public List<DeviceStatus> getPollutionProducing() {
            return pollutionProducing;
        }

        public void setPollutionControl(List<DeviceStatus> pollutionControl) {
            this.pollutionControl = pollutionControl;
        }

        public void setPollutionProducing(List<DeviceStatus> pollutionProducing) {
            this.pollutionProducing = pollutionProducing;
        }
    }

    public static class RunStatusTime implements Serializable {
        private int status;
        private String time;

        /**
         * Each time getter returns an empty string for a null or empty time and otherwise passes
         * the stored text to a DateUtils formatter, so none of them returns null.
         */
        public String getMD() {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            return DateUtils.formatMonthDay(time);
        }

        public String getMD_HM() {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            return DateUtils.formatMonthDayHourMinute(time);
        }

        public int getStatus() {
            return status;
        }

        /**
         * Despite its name this returns the DateUtils.formatHourMinute result, not the stored
         * value, so setTime(getTime()) would replace the stored text with its formatted form; no
         * method returns the raw time.
         */
        public String getTime() {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            return DateUtils.formatHourMinute(time);
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
