/*
 * Describes one maintenance task for a piece of equipment, with task, frequency and equipment ids
 * and names, a list of images, and a list of MaintainRecord entries. MaintainRecord holds planned
 * and actual times plus a status code and its name. Every getter returns its field directly except
 * getRealImages, which creates the list on first use. Java serialization writes the fields
 * themselves, so realImages is written as null unless the getter or setter has filled it.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceMaintainRecord implements Serializable {
    private String taskType;
    private String taskTypeName;
    /**
     * The int frequency and the text frequencyName are set independently, and no code here checks
     * that they agree.
     */
    private int frequency;
    private String frequencyName;
    private String equipBaseId;
    private String equipId;
    private String equipBaseName;
    private String taskId;
    private String equipName;

    private String taskName;

    /**
     * May be null until getRealImages or setRealImages gives it a list.
     */
    private List<UploadFileInfo> realImages;
    /**
     * Unlike realImages, this list has no lazy default, so getRecords returns null until
     * setRecords is called.
     */
    private List<DeviceMaintainRecord.MaintainRecord> records;

    public String getEquipBaseId() {
        return equipBaseId;
    }

    public String getEquipBaseName() {
        return equipBaseName;
    }

    public String getEquipId() {
        return equipId;
    }

    public String getEquipName() {
        return equipName;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    /**
     * On the first call with no list set, this creates an empty ArrayList and stores it, so items
     * a caller adds to the result stay on this object. Example: a new record returns an empty
     * list, the caller adds two images, and the next call returns that same list of two. After
     * setRealImages(null), the next call creates a fresh empty list.
     */
    public List<UploadFileInfo> getRealImages() {
        if (realImages == null) {
            realImages = new ArrayList<>();
        }
        return realImages;
    }

    public List<MaintainRecord> getRecords() {
        return records;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setEquipBaseId(String equipBaseId) {
        this.equipBaseId = equipBaseId;
    }

    public void setEquipBaseName(String equipBaseName) {
        this.equipBaseName = equipBaseName;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public void setRealImages(List<UploadFileInfo> realImages) {
        this.realImages = realImages;
    }

    public void setRecords(List<MaintainRecord> records) {
        this.records = records;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public static class MaintainRecord implements Serializable {
        /**
         * Both times are kept as unparsed strings. Nothing here compares them or checks their
         * format.
         */
        private String actualMaintainTime;
        private String planMaintainTime;
        private String  recordId;
        private String taskStatusName;
        /**
         * The int code and the text taskStatusName are set independently. An unset code reads 0.
         */
        private int taskStatus;

        public String getActualMaintainTime() {
            return actualMaintainTime;
        }

        public String getPlanMaintainTime() {
            return planMaintainTime;
        }

        public String getRecordId() {
            return recordId;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTaskStatusName() {
            return taskStatusName;
        }

        public void setActualMaintainTime(String actualMaintainTime) {
            this.actualMaintainTime = actualMaintainTime;
        }

        public void setPlanMaintainTime(String planMaintainTime) {
            this.planMaintainTime = planMaintainTime;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskStatusName(String taskStatusName) {
            this.taskStatusName = taskStatusName;
        }
    }

}
