/*
 * Carries a feedback entry for an abnormal point: record id, point id, feedback id, feedback user
 * and content. Every field has a setter, but only id, feedbackId and content have getters, so
 * pointId and feedbackUser can be written here but not read back.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Body of InspectionApi.postFederBackDetail, also read back by getExceptionFeedBackList.
 */
public class PostFeedBackErrorPointData implements Serializable {
    private String id;
    private String pointId;
    private String feedbackId;
    private String feedbackUser;
    private String content;

    public String getId() {
        return id;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getContent() {
        return content;
    }

    /**
     * The setters do no checks, so null or empty strings are stored as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setFeedbackUser(String feedbackUser) {
        this.feedbackUser = feedbackUser;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
