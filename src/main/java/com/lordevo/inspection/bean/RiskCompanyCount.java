/*
 * Carries four int counts, highDiskNum, middleDiskNum, lowDiskNum and noDiskNum, each 0 until set.
 * No total or ratio is computed here; a caller that needs one must sum the four itself.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class RiskCompanyCount implements Serializable {
    private int highDiskNum;
    private int lowDiskNum;
    private int middleDiskNum;
    private int noDiskNum;

    public int getHighDiskNum() {
        return this.highDiskNum;
    }

    public int getLowDiskNum() {
        return this.lowDiskNum;
    }

    public int getMiddleDiskNum() {
        return this.middleDiskNum;
    }

    public int getNoDiskNum() {
        return this.noDiskNum;
    }

    public void setHighDiskNum(int highDiskNum) {
        this.highDiskNum = highDiskNum;
    }

    public void setLowDiskNum(int lowDiskNum) {
        this.lowDiskNum = lowDiskNum;
    }

    public void setMiddleDiskNum(int middleDiskNum) {
        this.middleDiskNum = middleDiskNum;
    }

    public void setNoDiskNum(int noDiskNum) {
        this.noDiskNum = noDiskNum;
    }
}
