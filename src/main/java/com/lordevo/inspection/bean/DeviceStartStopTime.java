/*
 * Wraps a list of DeviceTime entries and returns the stored reference as given, which may be null.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceStartStopTime implements Serializable {
    private List<DeviceTime> data;

    public List<DeviceTime> getData() {
        return data;
    }

    public void setData(List<DeviceTime> data) {
        this.data = data;
    }
}
