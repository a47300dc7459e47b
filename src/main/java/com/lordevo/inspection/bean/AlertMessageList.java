/*
 * Serializable page of alert messages: a total count, an unread count and the list of messages on
 * this page. Each nested message carries its company, line, time range and content as strings, and
 * its read, type, execute, deal and level states as ints with fixed defaults. Both classes only
 * store values and print them; no state is derived or checked here.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 预警消息列表
 */

public class AlertMessageList implements Serializable{
    /**
     * Overall count reported with the page; it is set independently of the list and need not equal
     * list.size().
     */
    private int total;
    private int unReadCount;//未读数量
    /**
     * Messages on this page; null until set.
     */
    private List<AlertMessage> list;

    public List<AlertMessage> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setList(List<AlertMessage> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    @Override
    public String toString() {
        // The list part prints through List.toString, which in turn calls each
        // AlertMessage.toString below.
        return "AlertMessageList{" +
                "total=" + total +
                ", unReadCount=" + unReadCount +
                ", list=" + list +
                '}';
    }

    /**
     * One alert message; int flags stay at their defaults when never set, so they read as known
     * values rather than zero.
     */
    public static class AlertMessage  implements Serializable{
        private String id;
        private int isRead;//是否已读
        /**
         * Starts at -1, so a message whose type was never set does not compare equal to type 0.
         */
        private int type = -1;//通知类型
        private String companyName;//预警企业
        private String warningContent;//预警内容
        private String lineName;
        private String lineId;
        private String startDate;//开始时间
        private String endDate;//结束时间
        private String createTime;//接收时间
        private String companyId;//企业id
        /**
         * Defaults to 0 until set.
         */
        private int executeStatus = 0;//是否执行
        /**
         * Defaults to 0 until set.
         */
        private int dealStatus = 0;//是否处理
        private String result; // 处理结果


        /**
         * Defaults to 2 when never set, not 0.
         */
        private int warnLevel=2; //告警级别
        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getWarnLevel() {
            return warnLevel;
        }

        public void setWarnLevel(int warnLevel) {
            this.warnLevel = warnLevel;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getWarningContent() {
            return warningContent;
        }

        public String getLineName() {
            return lineName;
        }

        public String getLineId() {
            return lineId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns the stored id as is, with no default.
         */
        public String getCompanyId() {
            return companyId;


        }

        public int getType() {
            return type;
        }

        public int getExecuteStatus() {
            return executeStatus;
        }

        public int getDealStatus() {
            return dealStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setWarningContent(String warningContent) {
            this.warningContent = warningContent;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setExecuteStatus(int executeStatus) {
            this.executeStatus = executeStatus;
        }

        public void setDealStatus(int dealStatus) {
            this.dealStatus = dealStatus;
        }

        @Override
        public String toString() {
            // Prints most fields but leaves out result and warnLevel; executeStatus and dealStatus
            // are wrapped in quotes even though they are ints, e.g. executeStatus='1'.
            return "AlertMessage{" +
                    "id='" + id + '\'' +
                    ", isRead=" + isRead +
                    ", type=" + type +
                    ", companyName='" + companyName + '\'' +
                    ", warningContent='" + warningContent + '\'' +
                    ", lineName='" + lineName + '\'' +
                    ", lineId='" + lineId + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", companyId='" + companyId + '\'' +
                    ", executeStatus='" + executeStatus + '\'' +
                    ", dealStatus='" + dealStatus + '\'' +
                    '}';
        }
    }

}
