/*
 * Data envelope carrying one PatrolLogShiftVo, which is null until set.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

public class GetPatrolLogShiftVo implements Serializable {
    private PatrolLogShiftVo data;

    public PatrolLogShiftVo getData() {
        return data;
    }
}
