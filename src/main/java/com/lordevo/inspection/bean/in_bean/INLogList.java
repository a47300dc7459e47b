/*
 * The outer class holds no state; only its nested INLog, a name and a schedule name with getters,
 * carries data.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

public class INLogList implements Serializable {
    public static class INLog implements Serializable {
        private String name;
        private String scheduleName;

        public String getName() {
            return name;
        }

        public String getScheduleName() {
            return scheduleName;
        }
    }
}
