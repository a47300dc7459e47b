package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class GetMonthLogDetail implements Serializable {
    private MonthLogDetail data;

    public MonthLogDetail getData() {
        return data;
    }

    public static class MonthLogDetail implements Serializable {
        private List<MonthLogDetailTable> tableData;

        public List<MonthLogDetailTable> getTableData() {
            return tableData;
        }
    }

    /**
     * One row of the month log table: the point name and its cells, left to right.
     */
    public static class MonthLogDetailTable implements Serializable {
        private String pointName;
        private List<String> data;

        public String getPointName() {
            return pointName;
        }

        public List<String> getData() {
            return data;
        }
    }
}
