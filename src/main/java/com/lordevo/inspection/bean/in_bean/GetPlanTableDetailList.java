/*
 * Data envelope carrying one PlanTableDetailList, returned as is and possibly null.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

public class GetPlanTableDetailList implements Serializable {
    private PlanTableDetailList data;

    public PlanTableDetailList getData() {
        return data;
    }
}
