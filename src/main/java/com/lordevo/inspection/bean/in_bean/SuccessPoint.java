/*
 * A serializable pair of an inspection point and the seconds spent on it, both set by the
 * constructor and changeable later through the setters.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

public class SuccessPoint implements Serializable {

    private int useSecond;
    private PatrolLogPlanPointVo point;

    /**
     * There is no default constructor, so both values must be supplied at creation.
     */
    public SuccessPoint(int useSecond, PatrolLogPlanPointVo point){
        this.useSecond=useSecond;
        this.point=point;

    }

    public PatrolLogPlanPointVo getPoint() {
        return point;
    }

    public int getUseSecond() {
        return useSecond;
    }

    public void setPoint(PatrolLogPlanPointVo point) {
        this.point = point;
    }

    public void setUseSecond(int useSecond) {
        this.useSecond = useSecond;
    }
}
