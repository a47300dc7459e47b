/*
 * Two-level holder: the outer data field holds an AlertListData, which carries a list of
 * AlertMessageList.AlertMessage items plus a totalNum count.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class GetAlertList implements Serializable {
    private AlertListData data;

    public AlertListData getData() {
        return data;
    }

    public void setData(AlertListData data) {
        this.data = data;
    }

    public static class AlertListData implements Serializable{
        private List<AlertMessageList.AlertMessage> data;
        /**
         * Stored independently of the list. Nothing here keeps it equal to data.size(), and it
         * reads 0 when never set.
         */
        private int totalNum;

        public List<AlertMessageList.AlertMessage> getData() {
            return data;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setData(List<AlertMessageList.AlertMessage> data) {
            this.data = data;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
