/*
 * Holds an UnReadMsgNum under data, which carries two separate int counters, real-time unread and
 * history unread. Both start at 0 and are stored as given with no range check, so negative values
 * pass through unchanged. data itself is null until set.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class GetUnReadMsgNum implements Serializable {

    private UnReadMsgNum data;

    public UnReadMsgNum getData() {
        return data;
    }

    public void setData(UnReadMsgNum data) {
        this.data = data;
    }

    public static class UnReadMsgNum implements Serializable{
        private int realTimeUnreadNum;
        private int historyUnreadNum;

        public int getHistoryUnreadNum() {
            return historyUnreadNum;
        }

        public int getRealTimeUnreadNum() {
            return realTimeUnreadNum;
        }

        public void setHistoryUnreadNum(int historyUnreadNum) {
            this.historyUnreadNum = historyUnreadNum;
        }

        public void setRealTimeUnreadNum(int realTimeUnreadNum) {
            this.realTimeUnreadNum = realTimeUnreadNum;
        }
    }


}
