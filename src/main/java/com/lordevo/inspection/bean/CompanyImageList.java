/*
 * Serializable page of company images, each with its URL, counts and a list of device points
 * placed on it. Points store their position as strings such as percentages; getX and getY turn
 * these into fractions between the stored number and 100. Both images and points carry a check
 * flag with different defaults, stored alongside the values received with the data.
 */
package com.lordevo.inspection.bean;

import android.text.TextUtils;

import com.lordevo.inspection.util.KeyboardUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 企业元素列表
 */

public class CompanyImageList implements Serializable{
    /**
     * Reported overall count, set independently of data.size().
     */
    private int total;
    private List<CompanyImage>data;

    public List<CompanyImage> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<CompanyImage> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One image; positions holds the points drawn on it.
     */
    public static class CompanyImage implements Serializable{
        private String id;
        private String companyId;
        private String url;
        private String name;
        /**
         * Counts are stored as received; they are not computed from positions.
         */
        private int unitCount;
        private int equipCount;
        /**
         * False by default, so images start unchecked, unlike DevicePoint.
         */
        private boolean isCheck=false;
        /**
         * Null until set; an image with no points may have null here.
         */
        private List<DevicePoint>positions;

        public String getCompanyId() {
            return companyId;
        }

        public int getEquipCount() {
            return equipCount;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DevicePoint> getPositions() {
            return positions;
        }

        public int getUnitCount() {
            return unitCount;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setEquipCount(int equipCount) {
            this.equipCount = equipCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPositions(List<DevicePoint> positions) {
            this.positions = positions;
        }

        public void setUnitCount(int unitCount) {
            this.unitCount = unitCount;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One point on an image; x and y are stored raw and converted only when read.
     */
    public static class DevicePoint implements Serializable{
        private String id;
        private String name;
        private String keyFactors;
        private String produceLineName;
        private String controlLineName;
        private int type;
        private String x;
        private String y;
        private String companyId;
        private String imageId;
        /**
         * Int status stored as received.
         */
        private int abnormalStatus;
        /**
         * True by default, so every point starts checked, unlike CompanyImage.
         */
        private boolean isCheck=true;
        private int isWarn;//是否预警

        public int getAbnormalStatus() {
            return abnormalStatus;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getControlLineName() {
            return controlLineName;
        }

        public String getId() {
            return id;
        }

        public String getImageId() {
            return imageId;
        }

        public int getIsWarn() {
            return isWarn;
        }

        public String getKeyFactors() {
            return keyFactors;
        }

        public String getName() {
            return name;
        }

        public String getProduceLineName() {
            return produceLineName;
        }

        public int getType() {
            return type;
        }

        /**
         * Null or empty gives 0. Otherwise any "%" is removed, the rest is parsed by
         * KeyboardUtils.parseDouble and divided by 100, e.g. "25%" becomes 25 then 0.25, and
         * "37.5" becomes 0.375.
         */
        public float getX() {
            if(TextUtils.isEmpty(x))return 0;
            return (float) (KeyboardUtils.parseDouble(x.replace("%",""))/100);
        }

        /**
         * Same rule as getX: "80%" gives 0.8, and null or "" gives 0.
         */
        public float getY() {
            if(TextUtils.isEmpty(y))return 0;
            return (float) (KeyboardUtils.parseDouble(y.replace("%",""))/100);
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setAbnormalStatus(int abnormalStatus) {
            this.abnormalStatus = abnormalStatus;
        }

        /**
         * Only changes the flag; the position and other values stay as they are.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setControlLineName(String controlLineName) {
            this.controlLineName = controlLineName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public void setIsWarn(int isWarn) {
            this.isWarn = isWarn;
        }

        public void setKeyFactors(String keyFactors) {
            this.keyFactors = keyFactors;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProduceLineName(String produceLineName) {
            this.produceLineName = produceLineName;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Stores the raw string, so set and get differ in form: setX("50%") is later read as 0.5
         * through getX.
         */
        public void setX(String x) {
            this.x = x;
        }

        /**
         * Stores the raw string; getY converts it to a fraction when read.
         */
        public void setY(String y) {
            this.y = y;
        }

    }
}
