/*
 * Wraps a single similarity value in a data envelope; the value stays a String, so any numeric use
 * must parse it first.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

public class GetImageSimilarity implements Serializable {
    private ImageSimilarity data;

    public ImageSimilarity getData() {
        return data;
    }

    public static class ImageSimilarity implements Serializable {
        private String similarity;

        public String getSimilarity() {
            return similarity;
        }
    }
}
