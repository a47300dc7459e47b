/*
 * Serializable page of archived project entries: a total count and the entries on this page. Each
 * entry holds an id, a name and a type code with its display name, and the type getter never
 * returns null.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 归档工程量列表
 */

public class ArchiveProjectList implements Serializable{
    /**
     * Reported overall count, set independently of the list size.
     */
    private int total;
    private List<ArchiveProject>data;

    public List<ArchiveProject> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<ArchiveProject> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ArchiveProject implements Serializable{
        private String id;
        private String projectName;
        /**
         * Starts as "" rather than null.
         */
        private String projectType="";
        private String projectTypeName;

        public String getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        /**
         * A null set through setProjectType is read back as "", so callers can call equals or
         * isEmpty on the result without a null check.
         */
        public String getProjectType() {
            return projectType==null?"":projectType;
        }

        public String getProjectTypeName() {
            return projectTypeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public void setProjectTypeName(String projectTypeName) {
            this.projectTypeName = projectTypeName;
        }

    }
}
