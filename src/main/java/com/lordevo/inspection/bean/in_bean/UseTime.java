/*
 * A serializable holder for three second counts: the total time for all points, a single-point
 * maximum, and the time used on a single point. All three are plain ints that start at 0.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

public class UseTime implements Serializable {
    //所有巡检点用时
    private int allUseSecond;
    /**
     * No check here keeps singleUseSecond at or below this value.
     */
    private int singleMaxTimeSecond;
    private int singleUseSecond;

    public int getAllUseSecond() {
        return allUseSecond;
    }

    public int getSingleMaxTimeSecond() {
        return singleMaxTimeSecond;
    }

    public int getSingleUseSecond() {
        return singleUseSecond;
    }

    public void setAllUseSecond(int allUseSecond) {
        this.allUseSecond = allUseSecond;
    }

    public void setSingleMaxTimeSecond(int singleMaxTimeSecond) {
        this.singleMaxTimeSecond = singleMaxTimeSecond;
    }

    public void setSingleUseSecond(int singleUseSecond) {
        this.singleUseSecond = singleUseSecond;
    }
}
