/*
 * Holds one control of a check item: its ids, its type, the option details it offers, and the
 * chosen value and abnormal flag. Only value and unusual have setters, so choosing an option
 * writes those two fields while the rest stay as loaded.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

/**
 * One control of a check item; value and unusual hold the chosen option.
 */
public class PatrolLogPlanPointCheckControlVo implements Serializable {
    private String id;
    private String controlId;
    private String controlType;
    private String value;
    private int unusual;
    /**
     * Returned by reference, so toggling an option's check state changes the option inside this
     * list.
     */
    private List<PatrolLogPlanPointCheckControlDetailVo> patrolLogPlanPointCheckControlDetailList;

    public String getId() {
        return id;
    }

    public String getControlId() {
        return controlId;
    }

    public String getControlType() {
        return controlType;
    }

    public String getValue() {
        return value;
    }

    public int getUnusual() {
        return unusual;
    }

    public List<PatrolLogPlanPointCheckControlDetailVo> getPatrolLogPlanPointCheckControlDetailList() {
        return patrolLogPlanPointCheckControlDetailList;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUnusual(int unusual) {
        this.unusual = unusual;
    }
}
