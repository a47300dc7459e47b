/*
 * Holds one image slot. name, url and unusual are read-only. The shot url, local path, similarity,
 * delete-click flag and showChild can be changed through setters.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * One image slot of a point: url is the reference picture, shootUrl the uploaded shot
 * and imagePath the local file.
 */
public class PatrolLogPlanPointImageVo implements Serializable {
    private String name;
    private String url;
    private String shootUrl;
    private String imagePath;
    /**
     * Kept as a String, as in GetImageSimilarity, so comparing it against a number needs parsing
     * first.
     */
    private String similarity;//图片相似度
    /**
     * unusual has no setter, so it keeps its loaded value, or 0 if absent.
     */
    private int unusual;
    /**
     * Both booleans start false until their setters are called.
     */
    private boolean isClickDelete;
    private boolean showChild;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getShootUrl() {
        return shootUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getSimilarity() {
        return similarity;
    }

    public int getUnusual() {
        return unusual;
    }

    public boolean isClickDelete() {
        return isClickDelete;
    }

    public boolean isShowChild() {
        return showChild;
    }

    public void setShootUrl(String shootUrl) {
        this.shootUrl = shootUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public void setClickDelete(boolean clickDelete) {
        this.isClickDelete = clickDelete;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }
}
