/*
 * Holds a list of time/power samples. The three getters named after date parts turn the raw time
 * string into display text through the library DateUtils formatters, and return an empty string
 * when there is no time.
 */
package com.lordevo.inspection.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class DeviceRunTimePowerList implements Serializable {
    private List<DeviceRunTimePower> data;

    public List<DeviceRunTimePower> getData() {
        return data;
    }

    public void setData(List<DeviceRunTimePower> data) {
        this.data = data;
    }

    public static class DeviceRunTimePower implements Serializable {
        private String time;
        /**
         * A primitive double, so a sample with no power set reads 0.0.
         */
        private double power;

        /**
         * A null or empty time returns "" before DateUtils is called, so the formatter never
         * receives such input. Otherwise this returns whatever formatHourMinute gives for the raw
         * string.
         */
        public String getHM() {
            if (TextUtils.isEmpty(time)) return "";
            return DateUtils.formatHourMinute(time);
        }

        public String getMD() {
            if (TextUtils.isEmpty(time)) return "";
            // Same empty guard as getHM, with the month-and-day formatter.
            return DateUtils.formatMonthDay(time);
        }

        public String getMD_HM() {
            if (TextUtils.isEmpty(time)) return "";
            // Same empty guard, with the formatter that combines month, day, hour and minute.
            return DateUtils.formatMonthDayHourMinute(time);
        }

        public double getPower() {
            return power;
        }

        public String getTime() {
            return time;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }


}
