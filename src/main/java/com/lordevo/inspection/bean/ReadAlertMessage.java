/*
 * Pairs an alert message with a boolean result; the message stays null and the result false until
 * their setters run.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

/**
 * 标为已读后 回存的消息
 */
public class ReadAlertMessage implements Serializable {
    private AlertMessageList.AlertMessage message;
    private boolean result;

    public AlertMessageList.AlertMessage getMessage() {
        return this.message;
    }

    public boolean isResult() {
        return this.result;
    }

    public void setMessage(AlertMessageList.AlertMessage message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
