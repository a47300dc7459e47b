/*
 * The outer class has no fields of its own and only groups the ErrorPoint type, one abnormal
 * record of a patrol point. Each record holds who reported it and when, its content, its solving
 * status with who solved it, how and when, and its attachments as UploadFileInfo entries. Only the
 * id, the solve text and the attachments can be set in code.
 */
package com.lordevo.inspection.bean.in_bean;

import com.lordevo.inspection.bean.UploadFileInfo;

import java.io.Serializable;
import java.util.List;

public class ErrorPointList implements Serializable {
    /**
     * One abnormal record of a patrol point. type and solveStatus are int codes.
     */
    public static class ErrorPoint implements Serializable {
        private String id;
        /**
         * logPointId is kept apart from the record's own id, so the two must not be swapped.
         */
        private String logPointId;
        private String pointName;
        private int type;
        private String patrolUserName;
        private String abnormalContent;
        private String abnormalTime;
        private int solveStatus;
        private String solveUserName;
        private String solveContent;
        /**
         * All times are plain strings, so ordering or comparing them needs parsing first.
         */
        private String solveTime;
        private List<UploadFileInfo> attachmentList;

        public String getId() {
            return id;
        }

        public String getLogPointId() {
            return logPointId;
        }

        public String getPointName() {
            return pointName;
        }

        public int getType() {
            return type;
        }

        public String getPatrolUserName() {
            return patrolUserName;
        }

        public String getAbnormalContent() {
            return abnormalContent;
        }

        public String getAbnormalTime() {
            return abnormalTime;
        }

        public int getSolveStatus() {
            return solveStatus;
        }

        public String getSolveUserName() {
            return solveUserName;
        }

        public String getSolveContent() {
            return solveContent;
        }

        public String getSolveTime() {
            return solveTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSolveContent(String solveContent) {
            this.solveContent = solveContent;
        }

        public void setAttachmentList(List<UploadFileInfo> attachmentList) {
            this.attachmentList = attachmentList;
        }

        public List<UploadFileInfo> getAttachmentList() {
            return attachmentList;
        }
    }
}
