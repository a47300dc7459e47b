/*
 * A list of companies, each a flat record of names, contacts, region, int status and count codes,
 * a risk level with its described parts, and a position. The outer object only exposes the list. A
 * Company can also be built in code with just its id, company id and name through its three
 * setters, while every other field can only be read.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Company list payload; GetCompanyList wraps it.
 */
public class CompanyList implements Serializable {
    private List<Company> data;

    /**
     * Returns the held list itself, not a copy, or null when no list was set.
     */
    public List<Company> getData() {
        return data;
    }

    /**
     * One company. Status, risk and running flags are int codes compared by the screens;
     * latitude and longitude are 0 when the data has no position.
     */
    public static class Company implements Serializable {
        /**
         * id and companyId are kept as separate fields, each with its own getter and setter, so
         * code must pick the one it needs.
         */
        private String id;
        private String companyId;
        private String companyName;
        private String addressDetail;
        private String chargePerson;
        private String phone;
        private String industryClass;
        private String division;
        private String divisionName;
        private String protectLeader;
        private String protectLeaderPhone;
        private String produceStatusDesc;
        /**
         * These int codes default to 0 when not set, so a reader cannot tell an absent value from
         * a code of 0.
         */
        private int status;
        private int companyStatus;
        private int isRunning;
        private int riskStatus;//风险等级 1高 2中 3低 4无
        /**
         * Each entry pairs an int status with its text, apart from the single riskStatus code
         * above.
         */
        private List<RiskStatus> riskStatusDescribeList;
        private int focusWarn;
        private int warningNum;
        private int companyExceptNum;
        private int controlFullUnNum;
        private int controlUnFullNum;
        private double latitude;
        private double longitude;

        public String getId() {
            return id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getChargePerson() {
            return chargePerson;
        }

        public String getPhone() {
            return phone;
        }

        public String getIndustryClass() {
            return industryClass;
        }

        public String getDivision() {
            return division;
        }

        public String getDivisionName() {
            return divisionName;
        }

        public String getProtectLeader() {
            return protectLeader;
        }

        public String getProtectLeaderPhone() {
            return protectLeaderPhone;
        }

        public String getProduceStatusDesc() {
            return produceStatusDesc;
        }

        public int getStatus() {
            return status;
        }

        public int getCompanyStatus() {
            return companyStatus;
        }

        public int getIsRunning() {
            return isRunning;
        }

        /**
         * A Company whose riskStatus was never set returns 0, which lies outside the four codes
         * the field's note lists.
         */
        public int getRiskStatus() {
            return riskStatus;
        }

        public List<RiskStatus> getRiskStatusDescribeList() {
            return riskStatusDescribeList;
        }

        public int getFocusWarn() {
            return focusWarn;
        }

        public int getWarningNum() {
            return warningNum;
        }

        public int getCompanyExceptNum() {
            return companyExceptNum;
        }

        public int getControlFullUnNum() {
            return controlFullUnNum;
        }

        public int getControlUnFullNum() {
            return controlUnFullNum;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * Only id, companyId and companyName have setters; everything else is read-only to code
         * holding the object.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }

    /**
     * One described risk part; status stays 0 and describe stays null when not set.
     */
    public static class RiskStatus implements Serializable {
        private int status;
        private String describe;

        public int getStatus() {
            return status;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
