/*
 * Holds an id and a unitShort string with plain accessors; both stay null until set, and nothing
 * here checks or links them.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

/**
 * 运营单位数据类
 */

public class OperateUnit implements Serializable {

    private String id;
    private String unitShort;

    public String getId() {
        return id;
    }

    public String getUnitShort() {
        return unitShort;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnitShort(String unitShort) {
        this.unitShort = unitShort;
    }
}
