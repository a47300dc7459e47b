/*
 * One patrol plan: its id, name, a flat image reference and the list of points to visit, all
 * exposed through getters only.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PatrolLogPlanVo implements Serializable {
    private String id;
    private String name;
    private String flatImage;
    private List<PatrolLogPlanPointVo> patrolLogPlanPointList;

    public String getId() {
        return id;
    }

    public List<PatrolLogPlanPointVo> getPatrolLogPlanPointList() {
        return patrolLogPlanPointList;
    }

    public String getName() {
        return name;
    }

    public String getFlatImage() {
        return flatImage;
    }
}
