/*
 * Records one SMS send as stored values: content, phone, result, time, type and a type
 * description. Nothing is checked or derived; each getter returns what its setter last stored.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

/**
 * 发送短信
 */
public class SendSMSInfo implements Serializable {
    /**
     * 发送内容
     */
    private String sendContent;
    /**
     * 发送手机
     */
    private String sendPhone;
    /**
     * 发送结果
     */
    private int sendResult;
    /**
     * 发送时间
     */
    private String sendTime;

    /**
     * 发送类型
     */
    private String sendType;
    /**
     * Filled only by setSendTypeDesc; no code here derives it from sendType, so the two can
     * disagree.
     */
    private String sendTypeDesc;

    public String getSendContent() {
        return this.sendContent;
    }

    public String getSendPhone() {
        return this.sendPhone;
    }

    /**
     * An int that reads 0 until set, so an unset record cannot be told apart from one whose result
     * was 0.
     */
    public int getSendResult() {
        return this.sendResult;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public String getSendType() {
        return this.sendType;
    }

    public String getSendTypeDesc() {
        return this.sendTypeDesc;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public void setSendResult(int sendResult) {
        this.sendResult = sendResult;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setSendTypeDesc(String sendTypeDesc) {
        this.sendTypeDesc = sendTypeDesc;
    }
}
