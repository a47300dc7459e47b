/*
 * Message body holding a relevance id, a name, a count and the NameAndId users to notify, each set
 * through its own setter.
 */
package com.lordevo.inspection.bean.in_bean;

import com.lordevo.inspection.bean.NameAndId;

import java.io.Serializable;
import java.util.List;

/**
 * Body of InspectionApi.postErrMsgSms.
 */
public class PostINErrMsg implements Serializable {
    private String relevanceId;
    private String name;
    /**
     * Stays 0 unless setCount is called.
     */
    private int count;
    private List<NameAndId> noticeUsers;

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNoticeUsers(List<NameAndId> noticeUsers) {
        this.noticeUsers = noticeUsers;
    }
}
