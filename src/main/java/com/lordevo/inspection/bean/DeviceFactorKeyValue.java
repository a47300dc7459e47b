/*
 * Holds one named key/value of a device with two value/unit pairs: value with unit, and
 * factorValue with factorValueUnit. Each getter returns its field unchanged except
 * getFactorValueUnit, which replaces null with an empty string.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class DeviceFactorKeyValue implements Serializable {
    private String deviceId;

    private String key;
    private String name;
    private String value;
    private String unit;
    private String useCode;
    private String factorValue;
    private String factorValueUnit;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFactorValue() {
        return factorValue;
    }

    public String getFactorValueUnit() {
        // Maps null to "", so joining it onto a value with + never yields the text null. An empty
        // string that was set comes back unchanged.
        return factorValueUnit != null ? factorValueUnit : "";
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * Unlike getFactorValueUnit, this getter has no null guard and returns null when no unit was
     * set.
     */
    public String getUnit() {
        return unit;
    }

    public String getUseCode() {
        return useCode;
    }

    public String getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFactorValue(String factorValue) {
        this.factorValue = factorValue;
    }

    public void setFactorValueUnit(String factorValueUnit) {
        this.factorValueUnit = factorValueUnit;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
