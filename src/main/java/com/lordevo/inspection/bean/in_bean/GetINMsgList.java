/*
 * The outer class only groups two types: INMsgList wraps a list of INMsg, and each message has a
 * relevance id, name, url and an int count.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class GetINMsgList implements Serializable {
    public static class INMsgList implements Serializable {
        private List<INMsg> data;

        public List<INMsg> getData() {
            return data;
        }
    }

    public static class INMsg implements Serializable {
        private String relevanceId;
        private String name;
        private String url;
        /**
         * An int count that reads 0 when absent.
         */
        private int count;

        public String getRelevanceId() {
            return relevanceId;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getCount() {
            return count;
        }
    }
}
