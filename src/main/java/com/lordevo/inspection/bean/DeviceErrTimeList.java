/*
 * Carries per-device status timelines. The outer object holds a list of DeviceErrTime entries, and
 * each entry has its own list of DeviceStatusTime status/time pairs. The three classes only store
 * values through getters and setters, so reference fields stay null until a setter fills them.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceErrTimeList implements Serializable {
    private List<DeviceErrTime> data;

    public List<DeviceErrTime> getData() {
        return data;
    }

    public void setData(List<DeviceErrTime> data) {
        this.data = data;
    }

    public static class DeviceErrTime implements Serializable {
        private String key;
        private String name;
        private String type;
        /**
         * The setter stores the given reference as is, so the getter returns that same list and
         * any change made through it changes this object.
         */
        private List<DeviceStatusTime> list;

        /**
         * Separate from list, and no code here ties its length or order to the entries in list.
         */
        private List<Integer> statusList;

        public String getKey() {
            return key;
        }

        public List<DeviceStatusTime> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public List<Integer> getStatusList() {
            return statusList;
        }

        public String getType() {
            return type;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setList(List<DeviceStatusTime> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatusList(List<Integer> statusList) {
            this.statusList = statusList;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class DeviceStatusTime implements Serializable {
        /**
         * A primitive int, so a pair whose status was never set reads 0, the same as a real status
         * of 0.
         */
        private int status;
        private String time;

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

}
