/*
 * Serializable holder for one line-change entry: its content, time and creating user as strings,
 * plus a boolean flag. Values are stored and returned unchanged, with no parsing or checks.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

/**
 * 巡线调整详情
 */

public class AlertLineChangeInfo implements Serializable{
    private String changeContent;
    private String changeTime;
    private String createUser;
    private boolean hasEffect;

    public String getChangeContent() {
        return changeContent;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * Getter named isHasEffect, following the is-prefix form for a boolean field called hasEffect.
     */
    public boolean isHasEffect() {
        return hasEffect;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setHasEffect(boolean hasEffect) {
        this.hasEffect = hasEffect;
    }
}
