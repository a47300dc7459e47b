/*
 * Holds one CompanyList.Company directly in its data field, with no list level in between.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class GetCompanyInfo implements Serializable {
    private CompanyList.Company data;

    public CompanyList.Company getData() {
        return data;
    }

    public void setData(CompanyList.Company data) {
        this.data = data;
    }
}
