/*
 * Holds one batch of production lines with a separate total count, and keeps each line's details
 * in the nested ProductLine2. Every member only stores or returns what was set, and nothing
 * derives totalNum from data, so it can differ from data.size(). Lists are kept by reference, so a
 * change made through a returned list shows up in the holder.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class ProductLineList implements Serializable {
    private List<ProductLine2> data; //产线
    /**
     * Defaults to 0 when never set, which a reader cannot tell apart from a real total of 0.
     */
    private int totalNum;

    public List<ProductLine2> getData() {
        return this.data;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    public void setData(List<ProductLine2> data) {
        this.data = data;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * A static nested class, so it needs no outer ProductLineList instance. It is Serializable
     * itself because Java serialization of the outer list needs every element to be serializable,
     * and the same holds for the Device objects in its lists.
     */
    public static class ProductLine2 implements Serializable {
        /**
         * Kept apart from the electricity and pollution lists; nothing here builds it from them or
         * checks that it contains them.
         */
        private List<Device> allEquipList;
        private String companyId;
        private String craftName;
        /**
         * The Arr lists hold String entries next to the matching Device lists, but separate
         * setters fill them and nothing cross-checks them, so their sizes and order can disagree.
         */
        private List<String> electricityEquipArr;
        private List<Device> electricityEquipList;
        private String id;
        /**
         * An int, so an unset status reads as 0.
         */
        private int lineStatus;
        private String name;
        private String operateUserId;
        //用户名
        private String operateUserName;
        /**
         * Held as a String, so comparing two values compares text rather than numbers: "10" sorts
         * before "9".
         */
        private String orderIndex;
        private List<String> pollutionEquipArr;
        private List<Device> pollutionEquipList;
        /**
         * Kept as raw text; no parsing or format check happens here.
         */
        private String time;

        public List<Device> getAllEquipList() {
            return this.allEquipList;
        }

        public String getCompanyId() {
            return this.companyId;
        }

        public String getCraftName() {
            return this.craftName;
        }

        public List<String> getElectricityEquipArr() {
            return this.electricityEquipArr;
        }

        public List<Device> getElectricityEquipList() {
            return this.electricityEquipList;
        }

        public String getId() {
            return this.id;
        }

        public int getLineStatus() {
            return this.lineStatus;
        }

        public String getName() {
            return this.name;
        }

        public String getOperateUserId() {
            return this.operateUserId;
        }

        public String getOperateUserName() {
            return this.operateUserName;
        }

        public String getOrderIndex() {
            return this.orderIndex;
        }

        public List<String> getPollutionEquipArr() {
            return this.pollutionEquipArr;
        }

        public List<Device> getPollutionEquipList() {
            return this.pollutionEquipList;
        }

        public String getTime() {
            return this.time;
        }

        /**
         * Stores the caller's list itself, not a copy, so later edits to that list change this
         * line; the other list setters behave the same way.
         */
        public void setAllEquipList(List<Device> allEquipList) {
            this.allEquipList = allEquipList;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCraftName(String craftName) {
            this.craftName = craftName;
        }

        public void setElectricityEquipArr(List<String> electricityEquipArr) {
            this.electricityEquipArr = electricityEquipArr;
        }

        public void setElectricityEquipList(List<Device> electricityEquipList) {
            this.electricityEquipList = electricityEquipList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLineStatus(int lineStatus) {
            this.lineStatus = lineStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperateUserId(String operateUserId) {
            this.operateUserId = operateUserId;
        }

        public void setOperateUserName(String operateUserName) {
            this.operateUserName = operateUserName;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }

        public void setPollutionEquipArr(List<String> pollutionEquipArr) {
            this.pollutionEquipArr = pollutionEquipArr;
        }

        public void setPollutionEquipList(List<Device> pollutionEquipList) {
            this.pollutionEquipList = pollutionEquipList;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
