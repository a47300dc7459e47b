/*
 * A list of plans, each naming a department by id and name, with the plan's start date as a
 * string.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class CompanyPlanList implements Serializable {
    private List<CompanyPlan> data;

    public List<CompanyPlan> getData() {
        return data;
    }

    public static class CompanyPlan implements Serializable {
        private String deptId;
        private String deptName;
        /**
         * Kept as a string; nothing here parses or checks its format.
         */
        private String startDate;

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getStartDate() {
            return startDate;
        }
    }
}
