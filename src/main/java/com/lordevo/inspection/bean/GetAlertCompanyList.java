/*
 * Wraps a single AlertComanyList in its data field, which is null until setData stores one.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class GetAlertCompanyList implements Serializable {
    private AlertComanyList data;

    public AlertComanyList getData() {
        return data;
    }

    public void setData(AlertComanyList data) {
        this.data = data;
    }
}
