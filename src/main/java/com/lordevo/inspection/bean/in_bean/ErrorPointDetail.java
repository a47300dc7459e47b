package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Reply of abnormal/plan/point: the abnormal point with its inspection.
 */
public class ErrorPointDetail implements Serializable {
    private PatrolLogPlanPointVo data;

    public PatrolLogPlanPointVo getData() {
        return data;
    }
}
