/*
 * Holds two lists of PowerTime points, historyActivePower and todayActivePower, under an
 * AllPowerDate inside the outer data field. Each PowerTime keeps power, time and value as raw
 * Strings. getHM builds a display string from the stored time on every call, without caching, and
 * chooses by length whether to hand it to DateUtils.
 */
package com.lordevo.inspection.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class GetAllPowerDate implements Serializable {
    private AllPowerDate data;

    public AllPowerDate getData() {
        return data;
    }

    public void setData(AllPowerDate data) {
        this.data = data;
    }
    public static class AllPowerDate implements Serializable {
        private List<PowerTime> historyActivePower;
        private List<PowerTime> todayActivePower;

        public List<PowerTime> getHistoryActivePower() {
            return historyActivePower;
        }

        public List<PowerTime> getTodayActivePower() {
            return todayActivePower;
        }

        public void setHistoryActivePower(List<PowerTime> historyActivePower) {
            this.historyActivePower = historyActivePower;
        }

        public void setTodayActivePower(List<PowerTime> todayActivePower) {
            this.todayActivePower = todayActivePower;
        }


    }
    public static class PowerTime implements Serializable {
        private String power;
        private String time;
        private String value;

        /**
         * A null or empty time gives an empty string. Otherwise, a time of at most 10 characters
         * comes back unchanged, while one of 11 or more goes to DateUtils.formatHourMinute. Any
         * exception from that call reaches the caller, since nothing here catches it.
         */
        public String getHM(){

            if(TextUtils.isEmpty(time)){
                return "";
            }
            // longer than a plain date: reduce the timestamp to hours and minutes
            if(time.length()>10){
                return DateUtils.formatHourMinute(time);
            }else {
                return time;
            }
        }

        public String getPower() {
            return power;
        }

        public String getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Prints power and value without quotes but time in single quotes, so a null time shows as
         * 'null'.
         */
        @Override
        public String toString() {
            return "PowerTime{" +
                    "power=" + power +
                    ", value=" + value +
                    ", time='" + time + '\'' +
                    '}';
        }
    }

}
