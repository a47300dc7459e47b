/*
 * Plans split into two lists inside data: the current ones reuse PlanList.INPlan, and later ones
 * come as AfterPlan entries with a name and shift strings.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class GetAllPlanList implements Serializable {
    private AllPlanList data;

    public AllPlanList getData() {
        return data;
    }

    public static class AllPlanList implements Serializable {
        private List<PlanList.INPlan> currentPlanList;
        private List<AfterPlan> afterPlanDetails;

        public List<PlanList.INPlan> getCurrentPlanList() {
            return currentPlanList;
        }

        public List<AfterPlan> getAfterPlanDetails() {
            return afterPlanDetails;
        }
    }

    public static class AfterPlan implements Serializable {
        private String planName;
        /**
         * Shift entries are plain strings; the list is null when none were given.
         */
        private List<String> shifts;

        public String getPlanName() {
            return planName;
        }

        public List<String> getShifts() {
            return shifts;
        }
    }
}
