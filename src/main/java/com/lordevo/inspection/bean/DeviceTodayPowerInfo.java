/*
 * Wraps a single Device and returns the stored reference, which may be null.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class DeviceTodayPowerInfo implements Serializable {
    private Device data;

    public Device getData() {
        return data;
    }

    public void setData(Device data) {
        this.data = data;
    }
}
