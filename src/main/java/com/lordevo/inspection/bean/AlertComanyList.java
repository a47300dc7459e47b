/*
 * One page of alert companies: the outer object only wraps a list, and each entry carries a
 * company's id, name and int alert count.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Alert companies of one page; GetAlertCompanyList wraps it.
 */
public class AlertComanyList implements Serializable {
    private List<AlertComany> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object;
     * null when no list was set.
     */
    public List<AlertComany> getData() {
        return data;
    }

    public static class AlertComany implements Serializable {
        private String companyId;
        private String companyName;
        private int warningNum;//告警数

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getWarningNum() {
            return warningNum;
        }
    }
}
