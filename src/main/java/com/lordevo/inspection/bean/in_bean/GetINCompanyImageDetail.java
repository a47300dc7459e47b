/*
 * A plan image with its points: data holds the flat image string and a list of points. Each point
 * carries its name, int status, x and y position, a time in seconds, text notes, check records,
 * images and attachments. GetINCompanyImagePointDetail reuses the point type to carry a single
 * point.
 */
package com.lordevo.inspection.bean.in_bean;

import com.lordevo.inspection.bean.UploadFileInfo;

import java.io.Serializable;
import java.util.List;

public class GetINCompanyImageDetail implements Serializable {
    private INCompanyImageDetail data;

    public INCompanyImageDetail getData() {
        return data;
    }

    public static class INCompanyImageDetail implements Serializable {
        private String flatImage;
        /**
         * Returns the list itself, not a copy; null when no points are listed.
         */
        private List<INCompanyImagePoint> points;

        public String getFlatImage() {
            return flatImage;
        }

        public List<INCompanyImagePoint> getPoints() {
            return points;
        }
    }

    /**
     * One point on the plan image; x and y are fractions of the image width and height, status 1
     * is abnormal.
     */
    public static class INCompanyImagePoint implements Serializable {
        private String id;
        private String pointName;
        /**
         * status and timeSeconds are ints and read 0 when absent.
         */
        private int status;
        /**
         * x and y default to 0.0f when absent, the same as a point placed at zero.
         */
        private float x;
        private float y;
        private int timeSeconds;
        private String description;
        private String remark;
        /**
         * Three separate lists for checks, images and attachments; any of them is null when not
         * given.
         */
        private List<PatrolLogPlanPointCheckVo> patrolLogPlanPointCheckList;
        private List<PatrolLogPlanPointImageVo> patrolLogPlanPointImageList;
        private List<UploadFileInfo> attachmentList;

        public int getTimeSeconds() {
            return timeSeconds;
        }

        public String getDescription() {
            return description;
        }

        public String getRemark() {
            return remark;
        }

        public List<PatrolLogPlanPointCheckVo> getPatrolLogPlanPointCheckList() {
            return patrolLogPlanPointCheckList;
        }

        public List<PatrolLogPlanPointImageVo> getPatrolLogPlanPointImageList() {
            return patrolLogPlanPointImageList;
        }

        public List<UploadFileInfo> getAttachmentList() {
            return attachmentList;
        }

        public String getId() {
            return id;
        }

        public String getPointName() {
            return pointName;
        }

        public int getStatus() {
            return status;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }
}
