package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

/**
 * The started shift of a plan, handed to the point selection screen.
 */
public class PatrolLogShiftVo implements Serializable {
    private List<PatrolLogPlanVo> patrolLogPlanList;

    public List<PatrolLogPlanVo> getPatrolLogPlanList() {
        return patrolLogPlanList;
    }
}
