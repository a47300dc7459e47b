/*
 * Alert types grouped by an int category, each group holding a list of type codes with their
 * names, all reached through data.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class GetAlertType implements Serializable {
    private List<AlertType> data;

    public List<AlertType> getData() {
        return data;
    }

    public static class AlertType implements Serializable {
        private int category;
        private List<AlertTypeValue> warnTypes;

        public int getCategory() {
            return category;
        }

        public List<AlertTypeValue> getWarnTypes() {
            return warnTypes;
        }
    }

    /**
     * One alert type: its int code and the name shown for it.
     */
    public static class AlertTypeValue implements Serializable {
        private int type;
        private String name;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
