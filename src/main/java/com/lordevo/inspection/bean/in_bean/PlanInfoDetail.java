package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Payload of InspectionApi.getPlanInfoDetail and getCurrentPatrolScheduling; no screen
 * reads its fields.
 */
public class PlanInfoDetail implements Serializable {
}
