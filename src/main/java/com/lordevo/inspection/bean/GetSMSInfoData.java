/*
 * Wraps a list of SendSMSInfo entries as data, which stays null until setData is called.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class GetSMSInfoData implements Serializable {

    private List<SendSMSInfo> data;

    public List<SendSMSInfo> getData() {
        return data;
    }

    public void setData(List<SendSMSInfo> data) {
        this.data = data;
    }
}
