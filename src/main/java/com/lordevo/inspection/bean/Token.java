/*
 * The login reply wraps the signed-in user's record in info; that record carries the session
 * token, user and role codes, names and the user's industries. Only governmentName can be changed
 * after loading, through its setter.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Login result. AppContext keeps info and stores it as the signed-in user.
 */
public class Token implements Serializable {
    /**
     * If the reply held no user record this is null, and calling a getter on it throws a
     * NullPointerException.
     */
    private TokenInfo info;

    public TokenInfo getInfo() {
        return info;
    }

    /**
     * The signed-in user. type picks the main screen at login (1 to 3 the bureau screens, 4 and 5
     * the company ones).
     */
    public static class TokenInfo implements Serializable {
        private String id;
        private String token;
        private int type;
        /**
         * markType is a separate int code from type and is 0 when absent.
         */
        private int markType;
        private String username;
        private String name;
        private String companyId;
        private String governmentName;
        private String platformName;
        /**
         * Each entry pairs an industry code with its description.
         */
        private List<HYIndustries> industries;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public int getMarkType() {
            return markType;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getGovernmentName() {
            return governmentName;
        }

        public String getPlatformName() {
            return platformName;
        }

        public List<HYIndustries> getIndustries() {
            return industries;
        }

        public void setGovernmentName(String governmentName) {
            this.governmentName = governmentName;
        }
    }

    /**
     * One industry of the user, with its code and description as strings.
     */
    public static class HYIndustries implements Serializable {
        private String industryCode;
        private String industryDesc;

        public String getIndustryCode() {
            return industryCode;
        }

        public String getIndustryDesc() {
            return industryDesc;
        }
    }
}
