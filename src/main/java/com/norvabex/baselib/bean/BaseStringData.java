/*
 * Serializable holder of a single success flag kept as a string, null until set.
 */
package com.norvabex.baselib.bean;

import java.io.Serializable;

public class BaseStringData implements Serializable {

    private String issuccess;

    public String getIssuccess() {
        return issuccess;
    }

    public void setIssuccess(String issuccess) {
        this.issuccess = issuccess;
    }
}
