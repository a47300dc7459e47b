/*
 * A list of departments, each just an id and a name, both strings read through getters only; the
 * outer getData returns null when no list was set.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class DepartmentList implements Serializable {
    private List<Department> data;

    public List<Department> getData() {
        return data;
    }

    public static class Department implements Serializable {
        private String departmentId;
        private String departmentName;

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }
    }
}
