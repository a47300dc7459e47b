/*
 * Wraps one MaintainList.Maintain in its data field, which stays null until setData is called.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

/**
 * 设施检修单详情
 */
public class GetMaintainDetail implements Serializable {

    private MaintainList.Maintain data;

    public MaintainList.Maintain getData() {
        return data;
    }

    public void setData(MaintainList.Maintain data) {
        this.data = data;
    }
}
