/*
 * Holds one form field of a device view: its key, name, type, unit and value, plus rules such as
 * required, disabled, a pattern with its description, and a size limit. For choice fields it holds
 * a list of ViewChildSelect options. selectPosition and each option's own isSelect flag record
 * which option is chosen, but no code here keeps the two in step. toString prints only five
 * identifying fields.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DeviceViewChild implements Serializable {
    private String id;
    private String defaultFieldId;
    private String fieldKey;
    private String fieldLink;
    private String fieldName;
    private String fieldType;
    private String fieldUnit;
    private String fieldValue;
    private String fieldAlternateKey;
    /**
     * Disable and required are int flags, while isMust is a separate boolean. No code here derives
     * one from the other.
     */
    private int isDisable;
    private int isRequired;
    /**
     * The pattern and its description are only stored. No validation against fieldValue happens
     * here.
     */
    private String regularValue;
    private String templateFieldId;
    private String title;
    private String type;
    /**
     * Stored and returned as the same HashMap reference, which may be null.
     */
    private HashMap<String, String> urlMap;
    private String value;
    private String regularDesc;
    private boolean isMust;
    /**
     * A primitive int, so a field with no limit set reads 0. How 0 is treated is left to callers.
     */
    private int fieldLimitSize;
    private String fieldValueName;
    private ArrayList<ViewChildSelect> fieldValueOptions;
    /**
     * Starts at -1, so a fresh object never points at the first option. Code that indexes
     * fieldValueOptions with it has to test for -1 first, because get(-1) throws
     * IndexOutOfBoundsException.
     */
    private int selectPosition = -1;

    public String getDefaultFieldId() {
        return defaultFieldId;
    }

    public String getFieldAlternateKey() {
        return fieldAlternateKey;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public int getFieldLimitSize() {
        return fieldLimitSize;
    }

    public String getFieldLink() {
        return fieldLink;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFieldUnit() {
        return fieldUnit;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getFieldValueName() {
        return fieldValueName;
    }

    public ArrayList<ViewChildSelect> getFieldValueOptions() {
        return fieldValueOptions;
    }

    public String getId() {
        return id;
    }

    public int getIsDisable() {
        return isDisable;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public String getRegularDesc() {
        return regularDesc;
    }

    public String getRegularValue() {
        return regularValue;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public String getTemplateFieldId() {
        return templateFieldId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public HashMap<String, String> getUrlMap() {
        return urlMap;
    }

    public String getValue() {
        return value;
    }

    /**
     * Accessor pair isMust/setMust for the isMust field, with no extra logic.
     */
    public boolean isMust() {
        return isMust;
    }

    public void setDefaultFieldId(String defaultFieldId) {
        this.defaultFieldId = defaultFieldId;
    }

    public void setFieldAlternateKey(String fieldAlternateKey) {
        this.fieldAlternateKey = fieldAlternateKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public void setFieldLimitSize(int fieldLimitSize) {
        this.fieldLimitSize = fieldLimitSize;
    }

    public void setFieldLink(String fieldLink) {
        this.fieldLink = fieldLink;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldUnit(String fieldUnit) {
        this.fieldUnit = fieldUnit;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setFieldValueName(String fieldValueName) {
        this.fieldValueName = fieldValueName;
    }

    public void setFieldValueOptions(ArrayList<ViewChildSelect> fieldValueOptions) {
        this.fieldValueOptions = fieldValueOptions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDisable(int isDisable) {
        this.isDisable = isDisable;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public void setRegularDesc(String regularDesc) {
        this.regularDesc = regularDesc;
    }

    public void setRegularValue(String regularValue) {
        this.regularValue = regularValue;
    }

    /**
     * Accepts any int without checking it against the size of fieldValueOptions.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setTemplateFieldId(String templateFieldId) {
        this.templateFieldId = templateFieldId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlMap(HashMap<String, String> urlMap) {
        this.urlMap = urlMap;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Lists only fieldKey, fieldName, fieldValue, id and fieldValueName. A null field prints as
     * the text null.
     */
    @Override
    public String toString() {
        return "DeviceViewChild{" +
                "fieldKey='" + fieldKey + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", fieldValue='" + fieldValue + '\'' +
                ", id='" + id + '\'' +
                ", fieldValueName='" + fieldValueName + '\'' +
                '}';
    }

    /**
     * One choice for a field: a stored value, its description text, and a selected flag.
     */
    public static class ViewChildSelect implements Serializable {
        private String fieldValue;
        private String fieldValueDesc;
        /**
         * Set per option and independent of the parent's selectPosition. Several options can be
         * flagged at once, because nothing clears the others.
         */
        private boolean isSelect;

        public String getFieldValue() {
            return fieldValue;
        }

        public String getFieldValueDesc() {
            return fieldValueDesc;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public void setFieldValueDesc(String fieldValueDesc) {
            this.fieldValueDesc = fieldValueDesc;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

}
