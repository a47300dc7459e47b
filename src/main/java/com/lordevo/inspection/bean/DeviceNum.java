/*
 * Holds three int counts: exceptional, produce and repair. Each reads 0 until its setter is
 * called, so an unset count cannot be told apart from a real zero.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class DeviceNum implements Serializable {
    private int exceptionalCount;
    private int produceCount;
    private int repairCount;

    public int getExceptionalCount() {
        return exceptionalCount;
    }

    public int getProduceCount() {
        return produceCount;
    }

    public int getRepairCount() {
        return repairCount;
    }

    public void setExceptionalCount(int exceptionalCount) {
        this.exceptionalCount = exceptionalCount;
    }

    public void setProduceCount(int produceCount) {
        this.produceCount = produceCount;
    }

    public void setRepairCount(int repairCount) {
        this.repairCount = repairCount;
    }
}
