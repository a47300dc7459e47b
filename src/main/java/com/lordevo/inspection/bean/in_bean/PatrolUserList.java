package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Payload of InspectionApi.getPatrolPeopleList; no screen reads its fields.
 */
public class PatrolUserList implements Serializable {
}
