/*
 * Carries a single AppNotice under data. AppNotice holds the fields of one notice: an id, an
 * update message, three apk url strings, an apk version, create and update time strings and two
 * flags. Nothing here parses or compares those strings, so callers that check versions or times
 * must convert them themselves. Both classes implement Serializable, and serializing a GetNotice
 * writes the nested AppNotice along with it.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class GetNotice implements Serializable {

    /**
     * Null until setData runs, so callers should check it before reading any AppNotice field.
     */
    private AppNotice data;

    public AppNotice getData() {
        return data;
    }

    public void setData(AppNotice data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and serialized without an enclosing GetNotice.
     */
    public static class  AppNotice implements Serializable{
        private String id;
        private String updateMessage;
        private String apkUrl;
        private String apkVersion;
        private String createTime;
        private String updateTime;
        /**
         * Both boolean fields default to false, so a notice whose setters were never called reads
         * as neither prop nor forced.
         */
        private boolean prop;
        private String governmentApkUrl;
        private String companyApkUrl;
        private boolean forceUpdate;

        public String getApkUrl() {
            return apkUrl;
        }

        public String getApkVersion() {
            return apkVersion;
        }

        public String getCompanyApkUrl() {
            return companyApkUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGovernmentApkUrl() {
            return governmentApkUrl;
        }

        public String getId() {
            return id;
        }

        public String getUpdateMessage() {
            return updateMessage;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public boolean isProp() {
            return prop;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public void setApkVersion(String apkVersion) {
            this.apkVersion = apkVersion;
        }

        public void setCompanyApkUrl(String companyApkUrl) {
            this.companyApkUrl = companyApkUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setGovernmentApkUrl(String governmentApkUrl) {
            this.governmentApkUrl = governmentApkUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProp(boolean prop) {
            this.prop = prop;
        }

        public void setUpdateMessage(String updateMessage) {
            this.updateMessage = updateMessage;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

}
