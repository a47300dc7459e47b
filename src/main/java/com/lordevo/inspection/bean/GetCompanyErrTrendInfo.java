/*
 * Holds trend data: the outer data field wraps a CompanyErrTrendInfo with two int totals and two
 * lists of DateNum entries, chartData and selectData. Each DateNum exposes its date only through
 * two formatting getters, getDate and getDateD. Both read the same stored string and turn any
 * formatting failure into an empty string.
 */
package com.lordevo.inspection.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class GetCompanyErrTrendInfo implements Serializable {
    private CompanyErrTrendInfo data;

    public CompanyErrTrendInfo getData() {
        return data;
    }

    public void setData(CompanyErrTrendInfo data) {
        this.data = data;
    }

    public static class CompanyErrTrendInfo implements Serializable {

        /**
         * Both totals are primitive ints that read 0 when never set, and nothing here relates them
         * to the sizes of chartData or selectData.
         */
        private int totalCount;
        private int totalTimes;
        private List<DateNum> chartData;
        private List<DateNum> selectData;

        public List<DateNum> getChartData() {
            return chartData;
        }

        public List<DateNum> getSelectData() {
            return selectData;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public void setChartData(List<DateNum> chartData) {
            this.chartData = chartData;
        }

        public void setSelectData(List<DateNum> selectData) {
            this.selectData = selectData;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }
    }

    public static class DateNum implements Serializable {

        private int countNum;

        private String date;

        public int getCountNum() {
            return countNum;
        }

        /**
         * Returns an empty string for a null or empty date; otherwise it hands the date to
         * DateUtils.formatDate. If that throws any Exception, the stack trace is printed and an
         * empty string is returned, so callers never see the failure.
         */
        public String getDate() {

            try {

                if(TextUtils.isEmpty(date)){
                    return "";
                }


                    return DateUtils.formatDate(date);


            }catch (Exception e){
                e.printStackTrace();
                return "";
            }

        }

        /**
         * Same guard and fallback as getDate, but through DateUtils.formatDay. The two getters can
         * therefore disagree: one may succeed where the other returns an empty string.
         */
        public String getDateD() {

            try {

                if(TextUtils.isEmpty(date)){
                    return "";
                }

                return DateUtils.formatDay(date);


            }catch (Exception e){
                e.printStackTrace();
                return "";
            }

        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
