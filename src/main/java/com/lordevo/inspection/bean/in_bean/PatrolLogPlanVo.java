package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

public class PatrolLogPlanVo implements Serializable {
    private String name;
    private String flatImage;

    public String getName() {
        return name;
    }

    public String getFlatImage() {
        return flatImage;
    }
}
