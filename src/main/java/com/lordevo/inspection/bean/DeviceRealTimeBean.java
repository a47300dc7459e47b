/*
 * Holds a list of title strings and a list of DeviceRealTime rows. Each row has its own dateTime
 * and its own list of string values. Both lists are declared as ArrayList and are stored and
 * returned as given.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceRealTimeBean implements Serializable {
    /**
     * No code here ties the size of titles to the size of any row's dates list. Code that pairs
     * them by index has to check the sizes itself.
     */
    private ArrayList<String> titles;
    private ArrayList<DeviceRealTime> datas;

    public ArrayList<DeviceRealTime> getDatas() {
        return datas;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setDatas(ArrayList<DeviceRealTime> datas) {
        this.datas = datas;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public static class DeviceRealTime implements Serializable {
        private String dateTime;
        private ArrayList<String> dates;

        public String getDateTime() {
            return dateTime;
        }

        public ArrayList<String> getDates() {
            return dates;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setDates(ArrayList<String> dates) {
            this.dates = dates;
        }
    }

}
