/*
 * Serializable record describing an available app release: download URLs, version and timestamps
 * as strings, a force-update flag, an update message and hot patch fields. It has no logic; every
 * member is a bare getter or setter, and nothing here compares versions or chooses among the three
 * APK URLs.
 */
package com.norvabex.baselib.bean;

import java.io.Serializable;

public class NewApkInfo implements Serializable {

    /**
     * Version and time values are raw strings, and no parsing or ordering happens in this class.
     */
    private String apkUrl;
    private String apkVersion;
    private String createTime;
    /**
     * Primitive boolean: reads false until set, never null.
     */
    private boolean forceUpdate;
    private String updateMessage;
    private String updateTime;
    /**
     * id is a string, not a number, and starts null.
     */
    private String id;
    private String governmentApkUrl;//政企
    private String companyApkUrl;//企事业

    private String patchUrl;//热补丁地址
    private String patchVersion;//热补丁版本
    /**
     * prop is a primitive boolean like forceUpdate and reads false until set.
     */
    private boolean prop;

    public String getPatchUrl() {
        return patchUrl;
    }

    public void setPatchUrl(String patchUrl) {
        this.patchUrl = patchUrl;
    }

    public String getPatchVersion() {
        return patchVersion;
    }

    public void setPatchVersion(String patchVersion) {
        this.patchVersion = patchVersion;
    }

    public boolean isProp() {
        return prop;
    }

    public void setProp(boolean prop) {
        this.prop = prop;
    }

    public String getGovernmentApkUrl() {
        return governmentApkUrl;
    }

    public void setGovernmentApkUrl(String governmentApkUrl) {
        this.governmentApkUrl = governmentApkUrl;
    }

    public String getCompanyApkUrl() {
        return companyApkUrl;
    }

    public void setCompanyApkUrl(String companyApkUrl) {
        this.companyApkUrl = companyApkUrl;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
