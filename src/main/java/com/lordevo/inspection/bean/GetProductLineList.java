/*
 * Holds a list of ProductLineData. Each entry describes one line with its workshop, config, status
 * codes, a selection flag and two equipment views: a flat Device list and a CZDeviceList.
 * CZDeviceList splits equipment into a Device list and a list of ProcessingStep, and each
 * ProcessingStep groups its own Device list under a link string and a status code. All of these
 * are plain holders: nothing here fills one list from another or keeps the two equipment views in
 * step. List getters return the stored list itself, so changes made through them show up in this
 * object.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class GetProductLineList implements Serializable {

    private List<ProductLineData> data;

    public List<ProductLineData> getData() {
        return data;
    }

    public void setData(List<ProductLineData> data) {
        this.data = data;
    }

    public static  class ProductLineData implements Serializable{

        private String lineId;
        private String lineName;
        /**
         * lineStatus and picCfgStatus are raw int codes with no checks here, and they read 0 until
         * set.
         */
        private int lineStatus;
        private String workshopId;
        private String workshopName;
        private String configId;
        private String configName;
        private int picCfgStatus;
        /**
         * Starts false. isCheck and setCheck read and write it, which under JavaBeans naming makes
         * the property check rather than isCheck.
         */
        private boolean isCheck = false;
        // 车间设置 设备
        private List<Device> workshopEquips;
        // 产线设置 设备  详细
        private CZDeviceList equipmentDetail;


        public String getConfigId() {
            return configId;
        }

        public String getConfigName() {
            return configName;
        }

        public CZDeviceList getEquipmentDetail() {
            return equipmentDetail;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public int getLineStatus() {
            return lineStatus;
        }

        public int getPicCfgStatus() {
            return picCfgStatus;
        }

        public List<Device> getWorkshopEquips() {
            return workshopEquips;
        }

        public String getWorkshopId() {
            return workshopId;
        }

        public String getWorkshopName() {
            return workshopName;
        }


        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setEquipmentDetail(CZDeviceList equipmentDetail) {
            this.equipmentDetail = equipmentDetail;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setLineStatus(int lineStatus) {
            this.lineStatus = lineStatus;
        }

        public void setPicCfgStatus(int picCfgStatus) {
            this.picCfgStatus = picCfgStatus;
        }

        public void setWorkshopEquips(List<Device> workshopEquips) {
            this.workshopEquips = workshopEquips;
        }

        public void setWorkshopId(String workshopId) {
            this.workshopId = workshopId;
        }

        public void setWorkshopName(String workshopName) {
            this.workshopName = workshopName;
        }

        /**
         * Prints only lineName, so two entries with the same name look alike in logs even when
         * their ids differ.
         */
        @Override
        public String toString() {
            return "ProductLineData{" +
                    "lineName='" + lineName + '\'' +
                    '}';
        }
    }


    /**
     * Static member of GetProductLineList, referenced from ProductLineData through
     * equipmentDetail.
     */
    public static class CZDeviceList implements Serializable{
        private List<ProcessingStep> pollutionControlLink;
        private List<Device> pollutionProducing;

        public List<ProcessingStep> getPollutionControlLink() {
            return pollutionControlLink;
        }

        public List<Device> getPollutionProducing() {
            return pollutionProducing;
        }

        public void setPollutionControlLink(List<ProcessingStep> pollutionControlLink) {
            this.pollutionControlLink = pollutionControlLink;
        }

        public void setPollutionProducing(List<Device> pollutionProducing) {
            this.pollutionProducing = pollutionProducing;
        }

        /**
         * One entry of pollutionControlLink: a link label, the Device entries under it and an int
         * status that defaults to 0.
         */
        public static class ProcessingStep implements Serializable{
            private String link;
            /**
             * Separate from pollutionProducing. A Device can sit in both lists, since nothing here
             * checks for duplicates.
             */
            private List<Device> equips;
            private int status;

            public List<Device> getEquips() {
                return equips;
            }

            public String getLink() {
                return link;
            }

            public int getStatus() {
                return status;
            }

            public void setEquips(List<Device> equips) {
                this.equips = equips;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }



}
