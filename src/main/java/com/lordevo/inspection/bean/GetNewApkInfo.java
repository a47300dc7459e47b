/*
 * Wraps one NewApkInfo from the shared base library in data, which stays null until set.
 */
package com.lordevo.inspection.bean;

import com.norvabex.baselib.bean.NewApkInfo;

import java.io.Serializable;

/**
 * 获取最新APK Info
 */
public class GetNewApkInfo implements Serializable {

    private NewApkInfo data;

    public NewApkInfo getData() {
        return data;
    }

    public void setData(NewApkInfo data) {
        this.data = data;
    }
}
