package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class GetINCompanyImageDetail implements Serializable {
    private INCompanyImageDetail data;

    public INCompanyImageDetail getData() {
        return data;
    }

    public static class INCompanyImageDetail implements Serializable {
        private String flatImage;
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
        private int status;
        private float x;
        private float y;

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
