/*
 * Holds one login user id set through its setter; the class offers no getter for it.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Body of InspectionApi.markAllRead.
 */
public class INPostReadMsg implements Serializable {
    private String loginUserId;

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }
}
