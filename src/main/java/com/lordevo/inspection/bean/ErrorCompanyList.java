/*
 * Wraps a response with an int code, a message and a list of ErrorCompany entries. Nothing here
 * reads code before data is used, so callers decide how to handle the code. ErrorCompany uses
 * snake_case field names, and its accessors copy them exactly, such as getCompany_id.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorCompanyList implements Serializable {

    private String msg;
    /**
     * A primitive int, so a missing code reads 0.
     */
    private int code;
    /**
     * May be null when never set. It is returned as the stored reference.
     */
    private List<ErrorCompany> data;

    public int getCode() {
        return code;
    }

    public List<ErrorCompany> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<ErrorCompany> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ErrorCompany implements Serializable {

        /**
         * The underscore spelling runs through the field, getter and setter names, so renaming one
         * means renaming all three.
         */
        private String industry_class;
        private String company_name;
        /**
         * A primitive int that reads 0 when unset. No code here sums or checks it.
         */
        private int total;
        private String company_id;
        private String legal_representative;

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getIndustry_class() {
            return industry_class;
        }

        public String getLegal_representative() {
            return legal_representative;
        }

        public int getTotal() {
            return total;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setIndustry_class(String industry_class) {
            this.industry_class = industry_class;
        }

        public void setLegal_representative(String legal_representative) {
            this.legal_representative = legal_representative;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

}
