package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * Payload of InspectionApi.getInCompanyOverviewDetail; no screen reads its fields.
 */
public class GetINCompanyOverviewSelect implements Serializable {
}
