/*
 * The outer class holds no state; it groups a plan description in three nested levels. PatrolPlan
 * gives the patrol name, an int schedulingShift and its points. Each PlanPatrolPoint has a name
 * and a list of PlanScheduling entries, and each entry names a department, a patrol user and the
 * scheduled times.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PatrolPlanDetail implements Serializable {
    public static class PatrolPlan implements Serializable {
        private String patrolName;
        private int schedulingShift;
        private List<PlanPatrolPoint> patrolPoints;

        public String getPatrolName() {
            return patrolName;
        }

        public int getSchedulingShift() {
            return schedulingShift;
        }

        public List<PlanPatrolPoint> getPatrolPoints() {
            return patrolPoints;
        }
    }

    public static class PlanPatrolPoint implements Serializable {
        private String patrolPointName;
        private List<PlanScheduling> schedulingList;

        public String getPatrolPointName() {
            return patrolPointName;
        }

        public List<PlanScheduling> getSchedulingList() {
            return schedulingList;
        }

        public static class PlanScheduling implements Serializable {
            private String deptName;
            private String patrolUser;
            /**
             * The times arrive as one String, so splitting them into separate times is left to the
             * reader.
             */
            private String schedulingTimes;

            public String getDeptName() {
                return deptName;
            }

            public String getPatrolUser() {
                return patrolUser;
            }

            public String getSchedulingTimes() {
                return schedulingTimes;
            }
        }
    }
}
