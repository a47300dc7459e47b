/*
 * Serializable result of hourly power readings per device, split into three category lists. Each
 * DevicePowerTime names one piece of equipment, carries its run limit as a string and its hourly
 * readings as AllHourPower.TimePower entries. It also holds two values with defaults, isCheck and
 * color, that can be changed with their setters and are not tied to the readings.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 根据类型查询设备每小时用电量
 */

public class AllDevicePowerTime implements Serializable{
    /**
     * Each of the three lists is independent and null until set.
     */
    private List<DevicePowerTime>pollutionControl;
    private List<DevicePowerTime>pollutionProducing;
    private List<DevicePowerTime>workshopRunPower;

    public List<DevicePowerTime> getPollutionControl() {
        return pollutionControl;
    }

    public List<DevicePowerTime> getPollutionProducing() {
        return pollutionProducing;
    }

    public List<DevicePowerTime> getWorkshopRunPower() {
        return workshopRunPower;
    }

    public void setPollutionControl(List<DevicePowerTime> pollutionControl) {
        this.pollutionControl = pollutionControl;
    }

    public void setPollutionProducing(List<DevicePowerTime> pollutionProducing) {
        this.pollutionProducing = pollutionProducing;
    }

    public void setWorkshopRunPower(List<DevicePowerTime> workshopRunPower) {
        this.workshopRunPower = workshopRunPower;
    }

    /**
     * One device's readings; equipId and equipmentName identify it, and powers holds its per-hour
     * values.
     */
    public static class DevicePowerTime implements Serializable{
        private String equipId;
        private String equipmentName;
        /**
         * Kept as a string; no numeric parsing happens here.
         */
        private String runLimit;
        /**
         * Reuses AllHourPower.TimePower, so each reading's getTime applies that class's length
         * rule when formatting.
         */
        private List<AllHourPower.TimePower>powers;
        /**
         * True by default, so every device starts checked until setCheck(false).
         */
        private boolean isCheck=true;//是否选中
        /**
         * All bits set; as an Android ARGB colour int this is opaque white until setColor changes
         * it.
         */
        private int color=0xFFFFFFFF;

        public int getColor() {
            return color;
        }

        public String getEquipId() {
            return equipId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public List<AllHourPower.TimePower> getPowers() {
            return powers;
        }

        public String getRunLimit() {
            return runLimit;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setEquipId(String equipId) {
            this.equipId = equipId;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public void setPowers(List<AllHourPower.TimePower> powers) {
            this.powers = powers;
        }

        public void setRunLimit(String runLimit) {
            this.runLimit = runLimit;
        }

        @Override
        public String toString() {
            // Prints only the identity fields; run limit, readings, check state and colour are
            // left out.
            return "DevicePowerTime{" +
                    "equipId='" + equipId + '\'' +
                    ", equipmentName='" + equipmentName + '\'' +
                    '}';
        }
    }
}
