package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Payload of InspectionApi.getPatrolPointList; no screen reads its fields.
 */
public class PatrolPointList implements Serializable {
}
