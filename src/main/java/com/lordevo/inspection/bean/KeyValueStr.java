/*
 * One read-only string pair; key and value are each null when not given.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class KeyValueStr implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
