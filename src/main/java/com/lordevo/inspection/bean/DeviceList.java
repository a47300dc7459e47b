/*
 * Wraps a list of AllDList groups. Each group pairs a ProductLine with two separate Device lists,
 * produceList and repairList. The classes only store values, so nothing here stops a device from
 * appearing in both lists.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceList implements Serializable {
    private List<AllDList> data;

    public List<AllDList> getData() {
        return data;
    }

    public void setData(List<AllDList> data) {
        this.data = data;
    }

    /**
     * One group per product line. A group whose lists were never set returns null from
     * getProduceList and getRepairList, not an empty list.
     */
    public static class AllDList implements Serializable {
        //        生产设备列表
        private List<Device> produceList;
        /**
         * Kept apart from produceList. Nothing here moves a device between the two lists or checks
         * them against each other.
         */
        private List<Device> repairList;
        private ProductLine productLine;

        public List<Device> getProduceList() {
            return produceList;
        }

        public ProductLine getProductLine() {
            return productLine;
        }

        public List<Device> getRepairList() {
            return repairList;
        }

        public void setProduceList(List<Device> produceList) {
            this.produceList = produceList;
        }

        public void setProductLine(ProductLine productLine) {
            this.productLine = productLine;
        }

        public void setRepairList(List<Device> repairList) {
            this.repairList = repairList;
        }

        public static class ProductLine implements Serializable {
            /**
             * A primitive int, so a line whose status was never set reads 0.
             */
            private int status;
            private String id;
            private String lineName;

            public String getId() {
                return id;
            }

            public String getLineName() {
                return lineName;
            }

            public int getStatus() {
                return status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }


}
