/*
 * Wraps a single AllDevicePowerTime in its data field, which stays null until setData stores one.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class GetAllDevicePowerTime implements Serializable {
    private AllDevicePowerTime data;

    public AllDevicePowerTime getData() {
        return data;
    }

    public void setData(AllDevicePowerTime data) {
        this.data = data;
    }
}
