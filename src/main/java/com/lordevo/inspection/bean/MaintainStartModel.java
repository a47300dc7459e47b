/*
 * Holds two strings, equipId and taskType, with plain accessors; both stay null until set, and
 * neither is checked or parsed here.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class MaintainStartModel implements Serializable {

    private String equipId;
    private String taskType;

    public String getEquipId() {
        return equipId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
