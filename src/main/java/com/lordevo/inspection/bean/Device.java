/*
 * One device record that can hold child devices of the same type in list, and key/value readings
 * in data, along with int run status codes. Besides equipId, equipName and the device type, the
 * isShow flag is the only field code can change, through setShow.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One device of a line or workshop. Status fields are int codes; list holds child devices
 * and data the key/value readings.
 */
public class Device implements Serializable {
    private String equipId;
    private String equipName;
    private String name;
    /**
     * runStatus, runningStatus and isRunning are three separate int codes, each 0 when absent.
     */
    private int runStatus;
    private int runningStatus;
    private int isRunning;
    private int isCommon;//是否公用
    private int product_line_device_type;
    /**
     * Child devices of the same type, so devices can nest; null when none were given.
     */
    private List<Device> list;
    private List<KeyValueStr> data;
    private boolean isShow;//是否展开

    public String getEquipId() {
        return equipId;
    }

    public String getEquipName() {
        return equipName;
    }

    public String getName() {
        return name;
    }

    public int getRunStatus() {
        return runStatus;
    }

    public int getRunningStatus() {
        return runningStatus;
    }

    public int getIsRunning() {
        return isRunning;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public List<Device> getList() {
        return list;
    }

    public List<KeyValueStr> getData() {
        return data;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public void setProduct_line_device_type(int product_line_device_type) {
        this.product_line_device_type = product_line_device_type;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }
}
