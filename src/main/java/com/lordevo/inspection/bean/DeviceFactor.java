/*
 * Describes one factor of a device as text: key, name, value and unit, plus two ids and an int
 * flag for key factors. There is no logic, and every getter returns its field exactly as it was
 * set.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class DeviceFactor implements Serializable {

    private String baseId;
    private String factorKey;
    private String factorName;
    /**
     * Value and unit are both plain strings, and no parsing, numeric check or unit conversion
     * happens here.
     */
    private String factorValue;
    private String factorValueUnit;
    private String id;
    //    是否是关键因子(0否,1:是)
    private int isKey;

    public String getBaseId() {
        return baseId;
    }

    public String getFactorKey() {
        return factorKey;
    }

    public String getFactorName() {
        return factorName;
    }

    public String getFactorValue() {
        return factorValue;
    }

    public String getFactorValueUnit() {
        return factorValueUnit;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw int. Any value other than 0 or 1 is passed through unchanged, so callers
     * test it themselves.
     */
    public int getIsKey() {
        return isKey;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setFactorKey(String factorKey) {
        this.factorKey = factorKey;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    public void setFactorValue(String factorValue) {
        this.factorValue = factorValue;
    }

    public void setFactorValueUnit(String factorValueUnit) {
        this.factorValueUnit = factorValueUnit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsKey(int isKey) {
        this.isKey = isKey;
    }
}
