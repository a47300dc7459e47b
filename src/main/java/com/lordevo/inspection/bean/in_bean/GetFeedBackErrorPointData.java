/*
 * Wraps one PostFeedBackErrorPointData record in data; null when not set.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

public class GetFeedBackErrorPointData implements Serializable {
    private PostFeedBackErrorPointData data;

    public PostFeedBackErrorPointData getData() {
        return data;
    }
}
