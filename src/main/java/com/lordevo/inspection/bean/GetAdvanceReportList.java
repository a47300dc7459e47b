/*
 * Holds a report list as three levels of plain Serializable beans: the outer object's data field
 * holds an AdvanceReportList, whose own data field holds a List of AdvanceReport records. Every
 * field is set and read only through its setter and getter, with no validation, copying or derived
 * values. A reader therefore drills down with getData().getData() and must check each level for
 * null, since none is initialized here. Times and identifiers are kept as Strings exactly as
 * stored, and result is the only numeric field.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java serialization derives one
 * from each class's structure. Adding, removing or retyping a field changes that value, and copies
 * serialized before the change will no longer deserialize.
 */
public class GetAdvanceReportList implements Serializable {
    /**
     * Null until setData is called; getData hands back the same AdvanceReportList instance, so
     * changes made through it show up here.
     */
    private AdvanceReportList data;

    public AdvanceReportList getData() {
        return data;
    }

    public void setData(AdvanceReportList data) {
        this.data = data;
    }
    /**
     * Static nested, so it can be built and serialized without an outer GetAdvanceReportList
     * instance; it adds no behaviour beyond holding the list one level deeper.
     */
    public static class AdvanceReportList implements Serializable {
        /**
         * The list reference is stored and returned as given, not copied, so callers that mutate
         * it change this bean's contents; an absent list stays null rather than becoming empty.
         */
        private List<AdvanceReport> data;
        public List<AdvanceReport> getData() {
            return data;
        }

        public void setData(List<AdvanceReport> data) {
            this.data = data;
        }
    }
    /**
     * One report record. id, companyId, lineId, userId, declareUserId and warningId are stored as
     * given, and nothing here checks that they refer to existing records or agree with each other.
     */
    public static class AdvanceReport implements Serializable {
        private String addressDetail;
        /**
         * Kept by reference. For the record to serialize, each element in the list must itself be
         * Serializable, or writing throws NotSerializableException.
         */
        private List<UploadFileInfo> attachment;
        /**
         * beginTime, endTime and the other time fields are raw Strings. This class never parses
         * them, so nothing checks their format or that beginTime precedes endTime.
         */
        private String beginTime;
        private String chargePerson;
        private String companyId;
        private String companyName;
        private String companyUser;
        private String createTime;
        private String declareContent;
        private String declareUserId;
        private String division;
        private String endTime;
        private String governmentUser;
        private String id;
        private String industryClass;
        private String lineId;
        private String lineName;
        private String phone;
        private String regulatoryTime;
        /**
         * Primitive int, so a record whose result was never set reads as 0, not null, and cannot
         * be told apart from an explicit 0.
         */
        private int result;
        private String resultContent;
        private String resultTime;
        /**
         * A free String; no set of allowed values is enforced here.
         */
        private String status;
        private String updateTime;
        private String userId;
        private String warningId;

        public String getAddressDetail() {
            return addressDetail;
        }

        public List<UploadFileInfo> getAttachment() {
            return attachment;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getChargePerson() {
            return chargePerson;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyUser() {
            return companyUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeclareContent() {
            return declareContent;
        }

        public String getDeclareUserId() {
            return declareUserId;
        }

        public String getDivision() {
            return division;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGovernmentUser() {
            return governmentUser;
        }

        public String getId() {
            return id;
        }

        public String getIndustryClass() {
            return industryClass;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegulatoryTime() {
            return regulatoryTime;
        }

        public int getResult() {
            return result;
        }

        public String getResultContent() {
            return resultContent;
        }

        public String getResultTime() {
            return resultTime;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getWarningId() {
            return warningId;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAttachment(List<UploadFileInfo> attachment) {
            this.attachment = attachment;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setChargePerson(String chargePerson) {
            this.chargePerson = chargePerson;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyUser(String companyUser) {
            this.companyUser = companyUser;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeclareContent(String declareContent) {
            this.declareContent = declareContent;
        }

        public void setDeclareUserId(String declareUserId) {
            this.declareUserId = declareUserId;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGovernmentUser(String governmentUser) {
            this.governmentUser = governmentUser;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndustryClass(String industryClass) {
            this.industryClass = industryClass;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRegulatoryTime(String regulatoryTime) {
            this.regulatoryTime = regulatoryTime;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultContent(String resultContent) {
            this.resultContent = resultContent;
        }

        public void setResultTime(String resultTime) {
            this.resultTime = resultTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWarningId(String warningId) {
            this.warningId = warningId;
        }
    }
}
