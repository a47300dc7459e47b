package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Payload of InspectionApi.getLogPlanList; no screen reads its fields.
 */
public class LogPlanList implements Serializable {
}
