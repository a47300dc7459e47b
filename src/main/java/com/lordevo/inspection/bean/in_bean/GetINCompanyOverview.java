package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Payload of InspectionApi.getInCompanyOverview; no screen reads its fields.
 */
public class GetINCompanyOverview implements Serializable {
}
