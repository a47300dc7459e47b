/*
 * Wraps one address string inside data, so callers read it as getData().getAddress() after
 * checking data for null.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class GetChildUrl implements Serializable {
    private ChildUrl data;

    public ChildUrl getData() {
        return data;
    }

    public static class ChildUrl implements Serializable {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
