/*
 * Holds a plan point's identity, names, remark, description, status, abnormal flag, time spent and
 * position, together with its check, image and attachment lists. Only the patrol user name,
 * description, status, abnormal flag, time and attachment list have setters; every other field
 * keeps the value it was filled with. The check and image lists are returned by reference, so
 * edits made to their items stay in this point.
 */
package com.lordevo.inspection.bean.in_bean;

import com.lordevo.inspection.bean.UploadFileInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One point of a patrol plan with its check items, image slots and attachments.
 */
public class PatrolLogPlanPointVo implements Serializable {
    private String id;
    private String pointId;
    private String pointName;
    private String deptName;
    private String patrolUserName;
    private String remark;
    private String description;
    /**
     * status and unusual are ints that default to 0 and can be overwritten through their setters.
     */
    private int status;
    private int unusual;//是否异常巡检点
    /**
     * Counted in whole seconds, so 125 means 2 minutes 5 seconds when shown.
     */
    private int timeSeconds;//巡检点用时，单位秒
    /**
     * x and y have no setter and default to 0 when absent.
     */
    private float x;
    private float y;
    private List<PatrolLogPlanPointCheckVo> patrolLogPlanPointCheckList;
    private List<PatrolLogPlanPointImageVo> patrolLogPlanPointImageList;
    /**
     * setAttachmentList replaces the whole list reference rather than merging into it.
     */
    private List<UploadFileInfo> attachmentList;

    public String getId() {
        return id;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPatrolUserName() {
        return patrolUserName;
    }

    public String getRemark() {
        return remark;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }

    public int getUnusual() {
        return unusual;
    }

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public List<PatrolLogPlanPointCheckVo> getPatrolLogPlanPointCheckList() {
        return patrolLogPlanPointCheckList;
    }

    public List<PatrolLogPlanPointImageVo> getPatrolLogPlanPointImageList() {
        return patrolLogPlanPointImageList;
    }

    public List<UploadFileInfo> getAttachmentList() {
        return attachmentList;
    }

    public void setPatrolUserName(String patrolUserName) {
        this.patrolUserName = patrolUserName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnusual(int unusual) {
        this.unusual = unusual;
    }

    public void setTimeSeconds(int timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    public void setAttachmentList(List<UploadFileInfo> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
