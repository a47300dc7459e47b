/*
 * A serializable carrier for one inspection point's result: attachments, filled-in controls,
 * images, remark, inspector, plan and point ids, progress, status, time spent and an abnormal
 * flag. The nested PostPatrolPointControl holds one control's id, title, value and abnormal flag,
 * and the outer object keeps a list of them. Every field is a plain get/set pair with no checks,
 * so lists and strings stay null until set.
 */
package com.lordevo.inspection.bean.in_bean;

import com.lordevo.inspection.bean.UploadFileInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes the nested lists, so every element placed in them
 * must itself be serializable or writing fails.
 */
public class PostPointData implements Serializable {
    private List<UploadFileInfo> attachmentList;//文件
    private List<PostPatrolPointControl> controlList;//控件
    private String description;//    巡检备注
    /**
     * A record id kept apart from pointId and planId; it stays null unless setId is called.
     */
    private String id;
    private List<PatrolLogPlanPointImageVo> imageList;//    图片
    private String patrolUser;//    巡检员id
    private String patrolUserName;//    巡检员名称
    private String planId;//    巡检计划id
    private String pointId;//    巡检点id
    private String pointName;//    巡检点名
    /**
     * Kept as a String, so no numeric range or format is enforced here.
     */
    private String progress;//    巡检进度
    private String status;//    巡检点状态
    /**
     * A primitive int, so it defaults to 0 and can never read as null.
     */
    private int timeSeconds;//    巡检点用时，单位秒
    /**
     * Stored as an int rather than a boolean, and nothing here limits it to 0 or 1.
     */
    private int unusual;//    是否异常巡检点

    /**
     * Leaves every field at its default: null for the lists and strings, 0 for both ints.
     */
    public  PostPointData(){

    }

    public List<UploadFileInfo> getAttachmentList() {
        return attachmentList;
    }

    public List<PostPatrolPointControl> getControlList() {
        return controlList;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<PatrolLogPlanPointImageVo> getImageList() {
        return imageList;
    }

    public String getPatrolUser() {
        return patrolUser;
    }

    public String getPatrolUserName() {
        return patrolUserName;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getProgress() {
        return progress;
    }

    public String getStatus() {
        return status;
    }

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public int getUnusual() {
        return unusual;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * show up here.
     */
    public void setAttachmentList(List<UploadFileInfo> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setControlList(List<PostPatrolPointControl> controlList) {
        this.controlList = controlList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageList(List<PatrolLogPlanPointImageVo> imageList) {
        this.imageList = imageList;
    }

    public void setPatrolUser(String patrolUser) {
        this.patrolUser = patrolUser;
    }

    public void setPatrolUserName(String patrolUserName) {
        this.patrolUserName = patrolUserName;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeSeconds(int timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    public void setUnusual(int unusual) {
        this.unusual = unusual;
    }

    /**
     * Static nested, so it can be created and serialized without an outer PostPointData instance.
     */
    public static class PostPatrolPointControl implements Serializable{

        private String controlId;// 控件id
        private String id;
        private String title;// 控件名称
        /**
         * The same int flag style as the outer unusual field, with no range check.
         */
        private int unusual;// 是否为异常控件
        private String value;// 控件值

        /**
         * Starts with every String null and unusual at 0.
         */
        public PostPatrolPointControl(){

        }

        public String getControlId() {
            return controlId;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getUnusual() {
            return unusual;
        }

        public String getValue() {
            return value;
        }

        public void setControlId(String controlId) {
            this.controlId = controlId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnusual(int unusual) {
            this.unusual = unusual;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


}
