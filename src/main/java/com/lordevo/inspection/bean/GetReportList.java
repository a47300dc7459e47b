/*
 * Reports come nested two levels deep: the outer data holds a ReportList whose own data is the
 * list, so a reader calls getData().getData(). Each Report has an id, int type and declare status
 * codes, a line name, warning text and two time strings.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class GetReportList implements Serializable {
    private ReportList data;

    public ReportList getData() {
        return data;
    }

    public static class ReportList implements Serializable {
        private List<Report> data;

        public List<Report> getData() {
            return data;
        }
    }

    public static class Report implements Serializable {
        private String id;
        private int type;
        private int declareStatus;
        private String lineName;
        private String warningContent;
        /**
         * Times are kept as strings in whatever form they arrive; nothing here parses them.
         */
        private String createTime;
        private String endDate;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getDeclareStatus() {
            return declareStatus;
        }

        public String getLineName() {
            return lineName;
        }

        public String getWarningContent() {
            return warningContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
