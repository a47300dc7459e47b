/*
 * Groups the beans behind one alert detail: the outer object's data field holds an
 * AlertDetailData. That object aggregates the company, an advance declaration, a warning
 * declaration, a list of reviews, attachments, a picture, a video URL and the warning period.
 * DeclareAheadData, WarningDeclare and WarnReview are nested here and referenced from
 * AlertDetailData fields. Every class only stores and returns references, with no copying or
 * validation. operateUnitName and reasonName are the only fields that start as empty strings;
 * every other object field starts null and int fields start at 0.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable takes effect for the whole graph only if every type reachable from it, including
 * CompanyList.Company and UploadFileInfo, is Serializable too. Java serialization throws
 * NotSerializableException at the first field whose runtime type is not.
 */
public class GetAlertDetailData implements Serializable {
    /**
     * Null until setData is called; getData returns the stored instance itself, not a copy.
     */
    private AlertDetailData data;

    public AlertDetailData getData() {
        return data;
    }

    public void setData(AlertDetailData data) {
        this.data = data;
    }

    /**
     * Aggregate for one alert. Nested beans are held by reference, so getDeclareAhead(),
     * getWarningDeclare() and getCompany() can each be null and must be checked before drilling
     * into their fields.
     */
    public static class AlertDetailData implements Serializable {
        private List<UploadFileInfo> attachment;
        /**
         * Reuses CompanyList.Company rather than a dedicated type, so any field added to that
         * class is also carried by every alert detail.
         */
        private CompanyList.Company company;
        /**
         * Held alongside warningDeclare. The two declarations are independent objects, and nothing
         * here links their ids.
         */
        private DeclareAheadData declareAhead;
        /**
         * A single UploadFileInfo, unlike attachment beside it, which is a list.
         */
        private UploadFileInfo flatPicture;
        private String lineId;
        private String lineName;
        /**
         * Starts as an empty string, so getOperateUnitName returns a non-null value unless
         * something stores null into it.
         */
        private String operateUnitName ="";
        private String videoUrl;
        /**
         * Primitive int, so an alert whose level was never set reports 0; nothing here restricts
         * the range.
         */
        private int warnLevel;
        /**
         * Reviews stay in whatever order they were stored; this class does not sort them.
         */
        private List<WarnReview> warnReviewList;
        /**
         * Plain strings rather than beans, and a null list and an empty list remain distinct
         * states here.
         */
        private List<String> warningContents;
        private WarningDeclare warningDeclare;
        /**
         * Both warning dates are raw Strings. Nothing here parses them or checks that
         * warningStartDate comes before warningEndDate.
         */
        private String warningEndDate;
        private String warningStartDate;

        public List<UploadFileInfo> getAttachment() {
            return attachment;
        }

        public CompanyList.Company getCompany() {
            return company;
        }

        public DeclareAheadData getDeclareAhead() {
            return declareAhead;
        }

        public UploadFileInfo getFlatPicture() {
            return flatPicture;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public String getOperateUnitName() {
            return operateUnitName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getWarnLevel() {
            return warnLevel;
        }

        public List<WarnReview> getWarnReviewList() {
            return warnReviewList;
        }

        public List<String> getWarningContents() {
            return warningContents;
        }

        public WarningDeclare getWarningDeclare() {
            return warningDeclare;
        }

        public String getWarningEndDate() {
            return warningEndDate;
        }

        public String getWarningStartDate() {
            return warningStartDate;
        }

        public void setAttachment(List<UploadFileInfo> attachment) {
            this.attachment = attachment;
        }

        public void setCompany(CompanyList.Company company) {
            this.company = company;
        }

        public void setDeclareAhead(DeclareAheadData declareAhead) {
            this.declareAhead = declareAhead;
        }

        public void setFlatPicture(UploadFileInfo flatPicture) {
            this.flatPicture = flatPicture;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setOperateUnitName(String operateUnitName) {
            this.operateUnitName = operateUnitName;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWarnLevel(int warnLevel) {
            this.warnLevel = warnLevel;
        }

        public void setWarnReviewList(List<WarnReview> warnReviewList) {
            this.warnReviewList = warnReviewList;
        }

        public void setWarningContents(List<String> warningContents) {
            this.warningContents = warningContents;
        }

        public void setWarningDeclare(WarningDeclare warningDeclare) {
            this.warningDeclare = warningDeclare;
        }

        public void setWarningEndDate(String warningEndDate) {
            this.warningEndDate = warningEndDate;
        }

        public void setWarningStartDate(String warningStartDate) {
            this.warningStartDate = warningStartDate;
        }
    }

    /**
     * Holds a download address with a start and end time, all Strings. It has no reference to
     * AlertDetailData, whose own videoUrl is a separate plain String.
     */
    public static class AlertVideo implements Serializable {
        private String downloadURL;
        private String endTime;
        private String startTime;

        public String getDownloadURL() {
            return downloadURL;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Advance-declaration record. aheadId and id are two separate String fields, and nothing here
     * makes them agree or derives one from the other.
     */
    public static class DeclareAheadData implements Serializable {
        private String aheadBeginTime;
        private String aheadDeclareContent;
        private  String aheadEndTime;
        private  String aheadId;
        /**
         * Primitive, so an unset aheadResult reads as 0, while aheadResultContent next to it reads
         * null.
         */
        private int aheadResult;
        private String aheadResultContent;
        private List<UploadFileInfo> attachment;
        private String id;

        public String getAheadBeginTime() {
            return aheadBeginTime;
        }

        public String getAheadDeclareContent() {
            return aheadDeclareContent;
        }

        public String getAheadEndTime() {
            return aheadEndTime;
        }

        public String getAheadId() {
            return aheadId;
        }

        public int getAheadResult() {
            return aheadResult;
        }

        public String getAheadResultContent() {
            return aheadResultContent;
        }

        public List<UploadFileInfo> getAttachment() {
            return attachment;
        }

        public String getId() {
            return id;
        }

        public void setAheadBeginTime(String aheadBeginTime) {
            this.aheadBeginTime = aheadBeginTime;
        }

        public void setAheadDeclareContent(String aheadDeclareContent) {
            this.aheadDeclareContent = aheadDeclareContent;
        }

        public void setAheadEndTime(String aheadEndTime) {
            this.aheadEndTime = aheadEndTime;
        }

        public void setAheadId(String aheadId) {
            this.aheadId = aheadId;
        }

        public void setAheadResult(int aheadResult) {
            this.aheadResult = aheadResult;
        }

        public void setAheadResultContent(String aheadResultContent) {
            this.aheadResultContent = aheadResultContent;
        }

        public void setAttachment(List<UploadFileInfo> attachment) {
            this.attachment = attachment;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Carries two parallel groups of fields on one record: the declare fields with attachment, and
     * the maintain fields with maintainAttachment. Each group has its own user id, user name, time
     * and result text. Nothing here requires either group to be filled when the other is.
     */
    public static class WarningDeclare implements Serializable {
        private List<UploadFileInfo> attachment;
        private String companyId;
        private String declareContent;
        private String declareTime;
        private String declareUserId;
        private String declareUserName;
        private String id;
        /**
         * A single String kept next to the maintainAttachment list. The class never derives one
         * from the other, so both must be set separately.
         */
        private String maintainAttachId;
        private List<UploadFileInfo> maintainAttachment;
        private String maintainDeclareTime;
        private String maintainDeclareUserId;
        private String maintainDeclareUserName;
        private String maintainResultContent;
        /**
         * Primitive int that reads 0 when unset, while resultContent beside it is a String that
         * reads null.
         */
        private int result;
        private String resultContent;
        /**
         * A third attachment list, separate from attachment and maintainAttachment. Each list is
         * stored by reference and can be null independently.
         */
        private List<UploadFileInfo> soundAttachments;
        private String warningId;

        /**
         * Initialized to an empty string, so getReasonName does not return null unless null is
         * stored explicitly.
         */
        private String reasonName="";
        public List<UploadFileInfo> getAttachment() {
            return attachment;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getDeclareContent() {
            return declareContent;
        }

        public String getDeclareTime() {
            return declareTime;
        }

        public String getDeclareUserId() {
            return declareUserId;
        }

        public String getDeclareUserName() {
            return declareUserName;
        }

        public String getId() {
            return id;
        }

        public String getMaintainAttachId() {
            return maintainAttachId;
        }

        public List<UploadFileInfo> getMaintainAttachment() {
            return maintainAttachment;
        }

        public String getMaintainDeclareTime() {
            return maintainDeclareTime;
        }

        public String getMaintainDeclareUserId() {
            return maintainDeclareUserId;
        }

        public String getMaintainDeclareUserName() {
            return maintainDeclareUserName;
        }

        public String getMaintainResultContent() {
            return maintainResultContent;
        }

        public String getReasonName() {
            return reasonName;
        }

        public int getResult() {
            return result;
        }

        public String getResultContent() {
            return resultContent;
        }

        public List<UploadFileInfo> getSoundAttachments() {
            return soundAttachments;
        }

        public String getWarningId() {
            return warningId;
        }

        public void setAttachment(List<UploadFileInfo> attachment) {
            this.attachment = attachment;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setDeclareContent(String declareContent) {
            this.declareContent = declareContent;
        }

        public void setDeclareTime(String declareTime) {
            this.declareTime = declareTime;
        }

        public void setDeclareUserId(String declareUserId) {
            this.declareUserId = declareUserId;
        }

        public void setDeclareUserName(String declareUserName) {
            this.declareUserName = declareUserName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaintainAttachId(String maintainAttachId) {
            this.maintainAttachId = maintainAttachId;
        }

        public void setMaintainAttachment(List<UploadFileInfo> maintainAttachment) {
            this.maintainAttachment = maintainAttachment;
        }

        public void setMaintainDeclareTime(String maintainDeclareTime) {
            this.maintainDeclareTime = maintainDeclareTime;
        }

        public void setMaintainDeclareUserId(String maintainDeclareUserId) {
            this.maintainDeclareUserId = maintainDeclareUserId;
        }

        public void setMaintainDeclareUserName(String maintainDeclareUserName) {
            this.maintainDeclareUserName = maintainDeclareUserName;
        }

        public void setMaintainResultContent(String maintainResultContent) {
            this.maintainResultContent = maintainResultContent;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultContent(String resultContent) {
            this.resultContent = resultContent;
        }

        public void setSoundAttachments(List<UploadFileInfo> soundAttachments) {
            this.soundAttachments = soundAttachments;
        }

        public void setWarningId(String warningId) {
            this.warningId = warningId;
        }
    }

    /**
     * One review entry. warnId and companyId are stored as given, and nothing checks that they
     * match the enclosing alert or its company.
     */
    public static class WarnReview implements Serializable {
        /**
         * Plural here, so the accessors are getAttachments and setAttachments rather than the
         * getAttachment and setAttachment used by the other beans in this file.
         */
        private List<UploadFileInfo> attachments;
        private String companyId;
        private String createTime;
        private String reviewContent;
        private String reviewUserId;
        private String reviewUserName;  //昵称
        private String warnId;

        public List<UploadFileInfo> getAttachments() {
            return attachments;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReviewContent() {
            return reviewContent;
        }

        public String getReviewUserId() {
            return reviewUserId;
        }

        public String getReviewUserName() {
            return reviewUserName;
        }

        public String getWarnId() {
            return warnId;
        }

        public void setAttachments(List<UploadFileInfo> attachments) {
            this.attachments = attachments;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setReviewContent(String reviewContent) {
            this.reviewContent = reviewContent;
        }

        public void setReviewUserId(String reviewUserId) {
            this.reviewUserId = reviewUserId;
        }

        public void setReviewUserName(String reviewUserName) {
            this.reviewUserName = reviewUserName;
        }

        public void setWarnId(String warnId) {
            this.warnId = warnId;
        }

        @Override
        public String toString() {
            // Puts reviewUserName, reviewContent and createTime first instead of following
            // declaration order. Each String field is wrapped in single quotes, so a null one
            // prints as 'null'. attachments goes through the List's own toString, which calls each
            // element's toString, and prints bare null when the list is absent.
            return "WarnReview{" +
                    "reviewUserName='" + reviewUserName + '\'' +
                    ", reviewContent='" + reviewContent + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", attachments=" + attachments +
                    ", companyId='" + companyId + '\'' +
                    ", warnId='" + warnId + '\'' +
                    ", reviewUserId='" + reviewUserId + '\'' +
                    '}';
        }
    }
}
