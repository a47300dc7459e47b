/*
 * Wraps a list of LineListData, each naming a line and a config by id and name and carrying a list
 * of Device entries under keyFactorData; the classes only store and return values.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class GetLineRealTimeData implements Serializable {


    /**
     * Null until setData is called, and kept by reference rather than copied.
     */
    private List<LineListData> data;

    public List<LineListData> getData() {
        return data;
    }

    public void setData(List<LineListData> data) {
        this.data = data;
    }

    public static class LineListData implements Serializable {
        private String configId;
        private String configName;
        /**
         * Device is resolved from this package, as nothing is imported for it; the list may be
         * null or empty.
         */
        private List<Device> keyFactorData;
        private String lineId;
        private String lineName;

        public String getConfigId() {
            return configId;
        }

        public String getConfigName() {
            return configName;
        }

        public List<Device> getKeyFactorData() {
            return keyFactorData;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setKeyFactorData(List<Device> keyFactorData) {
            this.keyFactorData = keyFactorData;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }
    }


}
