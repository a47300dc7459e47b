package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Payload of InspectionApi.getExceptionPointList; no screen reads its fields.
 */
public class ErrorPointDetail implements Serializable {
}
