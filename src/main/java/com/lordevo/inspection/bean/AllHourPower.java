/*
 * Serializable holder of two lists of time and power readings, todayList and dateList. Each
 * TimePower keeps the time and power strings as received; getTime reformats long time strings
 * through TimeUtils.formatTime on read.
 */
package com.lordevo.inspection.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 企业当日用电
 */

public class AllHourPower implements Serializable{
    private List<TimePower>todayList;
    private List<TimePower>dateList;

    public List<TimePower> getDateList() {
        return dateList;
    }

    public List<TimePower> getTodayList() {
        return todayList;
    }

    public void setDateList(List<TimePower> dateList) {
        this.dateList = dateList;
    }

    public void setTodayList(List<TimePower> todayList) {
        this.todayList = todayList;
    }

    /**
     * One reading: a time label and a power value, both strings.
     */
    public static class TimePower implements Serializable{
        private String time;
        private String power;

        public String getPower() {
            return power;
        }

        /**
         * Null or empty gives "". A string longer than six characters is handed to
         * TimeUtils.formatTime; six or fewer is returned unchanged, e.g. "10:00" (5 characters)
         * comes back as "10:00".
         */
        public String getTime() {
            if(TextUtils.isEmpty(time))return "";
            if(time.length()>6){

                return TimeUtils.formatTime(time);
            }
            return time;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
