/*
 * Holds a totalNum count and a list of Maintain entries. Maintain is a flat holder for one
 * maintenance record: company and equipment ids, task fields, planned, actual and last maintenance
 * values, weights, signature attachments and several UploadFileInfo lists for images, videos and
 * bills. Times, dates, run times and weights are all kept as strings, so any arithmetic or
 * ordering needs parsing by the caller. No serialVersionUID is declared. Adding, removing or
 * retyping a field therefore changes the computed one, and instances serialized before the change
 * then fail to deserialize.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class MaintainList implements Serializable {

    /**
     * Stored apart from data and never compared with data.size(), so the two can disagree; it
     * reads 0 until set.
     */
    private int totalNum;
    /**
     * Null until set. getData returns this same list, so edits made through it change this object.
     */
    private List<Maintain> data;

    public List<Maintain> getData() {
        return data;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setData(List<Maintain> data) {
        this.data = data;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Static nested class, so records can be built and serialized without a MaintainList. Each
     * field below is independent, and no setter derives one value from another.
     */
    public static class Maintain implements Serializable{

        /**
         * Company and equipment identity; equipType is a separate string declared further down.
         */
        private String companyId;
        private String companyName;
        private String equipId;
        private String equipName;
        private String maintainId;
        /**
         * The last* fields describe the previous maintenance and are stored apart from
         * maintainDate, maintainTime and maintainStatus. Nothing here moves current values into
         * them.
         */
        private String lastMaintainDate;
        private String lastMaintainRunTime;
        private String lastMaintainStatus;
        /**
         * lastRunTimes, effectRunTimes, loseEffectRunTimes and runningTimes are strings, so a
         * value like 120 must be parsed before any comparison; compared as text, 120 sorts before
         * 20.
         */
        private String lastRunTimes;
        private String effectRunTimes;
        /**
         * maintainDate, maintainStatus and date are three strings with no format enforced, and
         * date is not set from either of the others.
         */
        private String maintainDate;
        private String maintainStatus;
        private String date;
        private String loseEffectRunTimes;
        /**
         * An int code that sits beside the string fields maintainFrequency and frequencyName; none
         * of the three is computed from the others.
         */
        private int frequency;
        private String runningTimes;
        /**
         * actualTime, planTime, planMaintainTime and actualMaintainTime are four separate strings,
         * and nothing here links the plan fields to the actual ones.
         */
        private String actualTime;
        private String planTime;
        /**
         * lastMaintainUser and lastMaintainTime are filled only by their setters, like every field
         * in this class.
         */
        private String lastMaintainUser;
        private String lastMaintainTime;
        /**
         * Weights are strings and are not validated, so an empty or non-numeric value passes
         * through unchanged.
         */
        private String putInWeight;
        private String putOutWeight;
        /**
         * Single signature attachments, each null until set, kept alongside the list-valued
         * attachments further down.
         */
        private UploadFileInfo epSignatureAttach;
        private UploadFileInfo maintainSignatureAttach;
        /**
         * An int code paired with the display string taskStatusName. The two are set
         * independently, so they can disagree, and the int reads 0 until set.
         */
        private int taskStatus;
        private String afterRunningTime;
        /**
         * id, taskId and maintainId are three distinct identifiers held side by side, and none is
         * copied into another here.
         */
        private String id;
        private String taskName;
        private String taskType;
        private String taskTypeName;
        private String planMaintainTime;
        private String maintainTime;
        private String maintainType;
        private String maintainFrequency;
        /**
         * maintainUser, processStatus and remark are free strings; processStatus is not tied to
         * the int taskStatus.
         */
        private String maintainUser;
        private String processStatus;
        private String remark;
        /**
         * afterMaintainRunTime and afterRunningTime are two different fields with similar names,
         * and setting one leaves the other unchanged.
         */
        private String afterMaintainRunTime;
        private String equipType;
        private String taskId;
        private String actualMaintainTime;
        private String taskStatusName;
        private String frequencyName;

        /**
         * These two attachment lists have the same names and types as in MaintainSubmitModel, so
         * values can move between the two classes field for field.
         */
        private List<UploadFileInfo> processVideoAttachList;
        private List<UploadFileInfo> billAttachList;

        /**
         * Images come in groups of a list, an int mark and a second list (epImages, epImageMark,
         * epPicImages). The mark is a plain int, 0 until set, and is not recomputed from either
         * list's size.
         */
        private List<UploadFileInfo> epImages;
        private int epImageMark;
        private List<UploadFileInfo> epPicImages;
        /**维护照片*/
        private List<UploadFileInfo> maintainImages;
        /**
         * Follows the same pattern as the ep group: an int mark kept apart from maintainImages and
         * maintainPicImages.
         */
        private int maintainImageMark;
        private List<UploadFileInfo> maintainPicImages;
        /**加工视频*/
        private List<UploadFileInfo> processVideos;
        /**
         * Unlike the two image groups, process videos have only one list next to their mark.
         */
        private int processVideoMark;



        public String getActualMaintainTime() {
            return actualMaintainTime;
        }

        public String getActualTime() {
            return actualTime;
        }

        public String getAfterMaintainRunTime() {
            return afterMaintainRunTime;
        }

        public String getAfterRunningTime() {
            return afterRunningTime;
        }

        /**
         * Returns the stored list, not a copy, and returns null until setBillAttachList has run.
         */
        public List<UploadFileInfo> getBillAttachList() {
            return billAttachList;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDate() {
            return date;
        }

        public String getEffectRunTimes() {
            return effectRunTimes;
        }

        public UploadFileInfo getEpSignatureAttach() {
            return epSignatureAttach;
        }

        public String getEquipId() {
            return equipId;
        }

        public String getEquipName() {
            return equipName;
        }

        public String getEquipType() {
            return equipType;
        }

        /**
         * Returns 0 when never set, which callers cannot tell apart from a real 0 code.
         */
        public int getFrequency() {
            return frequency;
        }

        public String getFrequencyName() {
            return frequencyName;
        }

        public String getId() {
            return id;
        }

        public String getLastMaintainDate() {
            return lastMaintainDate;
        }

        public String getLastMaintainRunTime() {
            return lastMaintainRunTime;
        }

        public String getLastMaintainStatus() {
            return lastMaintainStatus;
        }

        public String getLastMaintainTime() {
            return lastMaintainTime;
        }

        public String getLastMaintainUser() {
            return lastMaintainUser;
        }

        public String getLastRunTimes() {
            return lastRunTimes;
        }

        public String getLoseEffectRunTimes() {
            return loseEffectRunTimes;
        }

        public String getMaintainDate() {
            return maintainDate;
        }

        public String getMaintainFrequency() {
            return maintainFrequency;
        }

        public String getMaintainId() {
            return maintainId;
        }

        /**
         * Returns the stored attachment object itself, which is null until
         * setMaintainSignatureAttach runs.
         */
        public UploadFileInfo getMaintainSignatureAttach() {
            return maintainSignatureAttach;
        }

        public String getMaintainStatus() {
            return maintainStatus;
        }

        public String getMaintainTime() {
            return maintainTime;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public String getMaintainUser() {
            return maintainUser;
        }

        public String getPlanMaintainTime() {
            return planMaintainTime;
        }

        public String getPlanTime() {
            return planTime;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        /**
         * Separate from processVideos further down; this class never merges the two lists.
         */
        public List<UploadFileInfo> getProcessVideoAttachList() {
            return processVideoAttachList;
        }

        public String getPutInWeight() {
            return putInWeight;
        }

        public String getPutOutWeight() {
            return putOutWeight;
        }

        public String getRemark() {
            return remark;
        }

        public String getRunningTimes() {
            return runningTimes;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTaskStatusName() {
            return taskStatusName;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public void setActualMaintainTime(String actualMaintainTime) {
            this.actualMaintainTime = actualMaintainTime;
        }

        public void setActualTime(String actualTime) {
            this.actualTime = actualTime;
        }

        public void setAfterMaintainRunTime(String afterMaintainRunTime) {
            this.afterMaintainRunTime = afterMaintainRunTime;
        }

        public void setAfterRunningTime(String afterRunningTime) {
            this.afterRunningTime = afterRunningTime;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here.
         */
        public void setBillAttachList(List<UploadFileInfo> billAttachList) {
            this.billAttachList = billAttachList;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEffectRunTimes(String effectRunTimes) {
            this.effectRunTimes = effectRunTimes;
        }

        public void setEpSignatureAttach(UploadFileInfo epSignatureAttach) {
            this.epSignatureAttach = epSignatureAttach;
        }

        public void setEquipId(String equipId) {
            this.equipId = equipId;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public void setEquipType(String equipType) {
            this.equipType = equipType;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setFrequencyName(String frequencyName) {
            this.frequencyName = frequencyName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastMaintainDate(String lastMaintainDate) {
            this.lastMaintainDate = lastMaintainDate;
        }

        public void setLastMaintainRunTime(String lastMaintainRunTime) {
            this.lastMaintainRunTime = lastMaintainRunTime;
        }

        public void setLastMaintainStatus(String lastMaintainStatus) {
            this.lastMaintainStatus = lastMaintainStatus;
        }

        public void setLastMaintainTime(String lastMaintainTime) {
            this.lastMaintainTime = lastMaintainTime;
        }

        public void setLastMaintainUser(String lastMaintainUser) {
            this.lastMaintainUser = lastMaintainUser;
        }

        public void setLastRunTimes(String lastRunTimes) {
            this.lastRunTimes = lastRunTimes;
        }

        public void setLoseEffectRunTimes(String loseEffectRunTimes) {
            this.loseEffectRunTimes = loseEffectRunTimes;
        }

        public void setMaintainDate(String maintainDate) {
            this.maintainDate = maintainDate;
        }

        public void setMaintainFrequency(String maintainFrequency) {
            this.maintainFrequency = maintainFrequency;
        }

        public void setMaintainId(String maintainId) {
            this.maintainId = maintainId;
        }

        public void setMaintainSignatureAttach(UploadFileInfo maintainSignatureAttach) {
            this.maintainSignatureAttach = maintainSignatureAttach;
        }

        public void setMaintainStatus(String maintainStatus) {
            this.maintainStatus = maintainStatus;
        }

        public void setMaintainTime(String maintainTime) {
            this.maintainTime = maintainTime;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public void setMaintainUser(String maintainUser) {
            this.maintainUser = maintainUser;
        }

        public void setPlanMaintainTime(String planMaintainTime) {
            this.planMaintainTime = planMaintainTime;
        }

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public void setProcessVideoAttachList(List<UploadFileInfo> processVideoAttachList) {
            this.processVideoAttachList = processVideoAttachList;
        }

        public void setPutInWeight(String putInWeight) {
            this.putInWeight = putInWeight;
        }

        public void setPutOutWeight(String putOutWeight) {
            this.putOutWeight = putOutWeight;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRunningTimes(String runningTimes) {
            this.runningTimes = runningTimes;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        /**
         * Stores the code only. Call setTaskStatusName as well if the display text must match.
         */
        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskStatusName(String taskStatusName) {
            this.taskStatusName = taskStatusName;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }

        /**
         * These image and video accessors follow the same plain pattern as those above and return
         * the stored references.
         */
        public List<UploadFileInfo> getEpImages() {
            return epImages;
        }

        public int getEpImageMark() {
            return epImageMark;
        }

        public List<UploadFileInfo> getEpPicImages() {
            return epPicImages;
        }

        public List<UploadFileInfo> getMaintainImages() {
            return maintainImages;
        }

        public int getMaintainImageMark() {
            return maintainImageMark;
        }

        public List<UploadFileInfo> getMaintainPicImages() {
            return maintainPicImages;
        }

        public List<UploadFileInfo> getProcessVideos() {
            return processVideos;
        }

        public int getProcessVideoMark() {
            return processVideoMark;
        }

        public void setEpImages(List<UploadFileInfo> epImages) {
            this.epImages = epImages;
        }

        /**
         * There is no range check, so any int, including a negative one, is stored as given.
         */
        public void setEpImageMark(int epImageMark) {
            this.epImageMark = epImageMark;
        }

        public void setEpPicImages(List<UploadFileInfo> epPicImages) {
            this.epPicImages = epPicImages;
        }

        public void setMaintainImages(List<UploadFileInfo> maintainImages) {
            this.maintainImages = maintainImages;
        }

        public void setMaintainImageMark(int maintainImageMark) {
            this.maintainImageMark = maintainImageMark;
        }

        public void setMaintainPicImages(List<UploadFileInfo> maintainPicImages) {
            this.maintainPicImages = maintainPicImages;
        }

        public void setProcessVideos(List<UploadFileInfo> processVideos) {
            this.processVideos = processVideos;
        }

        public void setProcessVideoMark(int processVideoMark) {
            this.processVideoMark = processVideoMark;
        }

        /**
         * startTime and endTime are declared after these accessors. Java allows this, since a
         * field's position in the class body does not limit where methods can use it.
         */
        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Neither field has an initializer, so their late position changes nothing at runtime;
         * they stay null until set.
         */
        private String startTime;
        private String endTime;
    }
}
