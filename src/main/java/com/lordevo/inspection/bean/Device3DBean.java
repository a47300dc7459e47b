/*
 * A list of device boxes for a 3D picture, each with float x, y, width and height, a resourceW
 * value and an int data-mark flag.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class Device3DBean implements Serializable {
    private List<Device3DBeanData> list;

    public List<Device3DBeanData> getList() {
        return list;
    }

    /**
     * Position and size of one device on the 3D picture, in the picture's own units.
     */
    public static class Device3DBeanData implements Serializable {
        /**
         * Float fields default to 0.0f, so an unset box sits at zero with no size.
         */
        private float x;
        private float y;
        private float w;
        private float h;
        private float resourceW;
        /**
         * An int, not a boolean; it stays 0 when the value is absent.
         */
        private int isDataMark;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getW() {
            return w;
        }

        public float getH() {
            return h;
        }

        public float getResourceW() {
            return resourceW;
        }

        public int getIsDataMark() {
            return isDataMark;
        }
    }
}
