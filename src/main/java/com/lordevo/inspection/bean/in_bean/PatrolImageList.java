package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Payload of InspectionApi.getPatrolImageList; no screen reads its fields.
 */
public class PatrolImageList implements Serializable {
}
