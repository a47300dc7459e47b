/*
 * Holds one equipment run period: ids, start and end times, a date, and a running time. There is
 * no logic, so every getter returns exactly what was set.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class DeviceTime implements Serializable {
    private String id;
    private String equipId;
    /**
     * Start, end and date are kept as unparsed strings, and their order is not checked.
     */
    private String startTime;
    private String endTime;
    /**
     * Stored as a double. Nothing here derives it from startTime and endTime or checks it against
     * them.
     */
    private double runningTime;
    private String date;

    public String getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEquipId() {
        return equipId;
    }

    public String getId() {
        return id;
    }

    public double getRunningTime() {
        return runningTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRunningTime(double runningTime) {
        this.runningTime = runningTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
