/*
 * Wraps a single INCompanyImagePoint in data, reusing the point type of the image detail.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

public class GetINCompanyImagePointDetail implements Serializable {
    private GetINCompanyImageDetail.INCompanyImagePoint data;

    public GetINCompanyImageDetail.INCompanyImagePoint getData() {
        return data;
    }
}
