/*
 * A named check item that groups its controls. showChild is the only settable field, and the
 * control list is returned by reference.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PatrolLogPlanPointCheckVo implements Serializable {
    private String name;
    private List<PatrolLogPlanPointCheckControlVo> patrolLogPlanPointCheckControlList;
    /**
     * Defaults to false, so the item starts with showChild off.
     */
    private boolean showChild;

    public String getName() {
        return name;
    }

    public List<PatrolLogPlanPointCheckControlVo> getPatrolLogPlanPointCheckControlList() {
        return patrolLogPlanPointCheckControlList;
    }

    public boolean isShowChild() {
        return showChild;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }
}
