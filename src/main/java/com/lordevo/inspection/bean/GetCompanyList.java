/*
 * Wraps a single CompanyList in its data field, which is null until setData is called.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class GetCompanyList implements Serializable {
    private CompanyList data;

    public CompanyList getData() {
        return data;
    }

    public void setData(CompanyList data) {
        this.data = data;
    }
}
