/*
 * Holds six int counts whose capitalized field names are used unchanged in the accessors, such as
 * getCW and setCW. Each count reads 0 until set.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class EPBHomeTopData implements Serializable {

    /**
     * None of the six counts is derived from another, and no sum or consistency check is made.
     */
    private int ZW;
    private int CW;
    private int YCQY;
    private int YCSS;
    private int JCSB;
    private int QYSL;

    public int getCW() {
        return CW;
    }

    public int getJCSB() {
        return JCSB;
    }

    public int getQYSL() {
        return QYSL;
    }

    public int getYCQY() {
        return YCQY;
    }

    public int getYCSS() {
        return YCSS;
    }

    public int getZW() {
        return ZW;
    }

    public void setCW(int CW) {
        this.CW = CW;
    }

    public void setJCSB(int JCSB) {
        this.JCSB = JCSB;
    }

    public void setQYSL(int QYSL) {
        this.QYSL = QYSL;
    }

    public void setYCQY(int YCQY) {
        this.YCQY = YCQY;
    }

    public void setYCSS(int YCSS) {
        this.YCSS = YCSS;
    }

    public void setZW(int ZW) {
        this.ZW = ZW;
    }
}
