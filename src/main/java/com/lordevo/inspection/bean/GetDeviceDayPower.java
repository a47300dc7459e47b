/*
 * Wraps one DeviceDayPower, which pairs two lists of GetAllPowerDate.PowerTime entries, a history
 * series and a today series; the classes only store and return them.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取设施一天用电功率
 */
public class GetDeviceDayPower implements Serializable {

    private DeviceDayPower data;

    public DeviceDayPower getData() {
        return data;
    }

    public void setData(DeviceDayPower data) {
        this.data = data;
    }

    public static class DeviceDayPower implements Serializable {
        /**
         * Both lists stay null until set and are kept by reference, so callers must null-check
         * them and any later change to a passed list shows through the getters.
         */
        private List<GetAllPowerDate.PowerTime> historyActivePower;
        private List<GetAllPowerDate.PowerTime> todayActivePower;

        public List<GetAllPowerDate.PowerTime> getHistoryActivePower() {
            return historyActivePower;
        }

        public List<GetAllPowerDate.PowerTime> getTodayActivePower() {
            return todayActivePower;
        }

        public void setHistoryActivePower(List<GetAllPowerDate.PowerTime> historyActivePower) {
            this.historyActivePower = historyActivePower;
        }

        public void setTodayActivePower(List<GetAllPowerDate.PowerTime> todayActivePower) {
            this.todayActivePower = todayActivePower;
        }
    }
}
