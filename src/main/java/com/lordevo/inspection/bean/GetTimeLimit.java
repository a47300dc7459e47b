/*
 * Wraps a single int in data, which reads 0 when not set.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class GetTimeLimit implements Serializable {
    private int data;

    public int getData() {
        return data;
    }
}
