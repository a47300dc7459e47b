/*
 * Wraps one GetAdvanceReportList.AdvanceReport in data and returns it as stored, null until set.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class GetAdvanceReportDetail implements Serializable {

    private GetAdvanceReportList.AdvanceReport data;

    public GetAdvanceReportList.AdvanceReport getData() {
        return data;
    }

    public void setData(GetAdvanceReportList.AdvanceReport data) {
        this.data = data;
    }

}
