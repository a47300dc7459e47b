/*
 * Carries only one int type code, which is 0 when not set.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class Electricity implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
