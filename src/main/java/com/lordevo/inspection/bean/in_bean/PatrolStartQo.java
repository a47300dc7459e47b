/*
 * Body for starting a patrol, built field by field through setters: company, user, schedule id and
 * name, point, date, and a start and end time.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Body of InspectionApi.postStartPatro.
 */
public class PatrolStartQo implements Serializable {
    private String companyId;
    private String userId;
    private String scheduleId;
    private String scheduleName;
    private String pointId;
    /**
     * The date and times are plain Strings, so their format is whatever the caller writes; nothing
     * here checks it.
     */
    private String date;
    private String startTime;
    private String endTime;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
