/*
 * Wraps a list of SystemResource entries, each an id with a server code and a server name; every
 * member only stores or returns values.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class SystemResourceList implements Serializable {
    private List<SystemResource> data;

    /**
     * Static and Serializable, so entries can sit in the outer list and be serialized with it
     * without an outer instance.
     */
    public static class SystemResource implements Serializable {
        /**
         * The int id reads 0 when never set, while the String fields read null.
         */
        private int id;
        private String serverCode;
        private String serverName;

        public int getId() {
            return this.id;
        }

        public String getServerCode() {
            return this.serverCode;
        }

        public String getServerName() {
            return this.serverName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setServerCode(String serverCode) {
            this.serverCode = serverCode;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }
    }

    public List<SystemResource> getData() {
        return this.data;
    }

    public void setData(List<SystemResource> data) {
        this.data = data;
    }
}
