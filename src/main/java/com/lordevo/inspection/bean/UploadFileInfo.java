package com.lordevo.inspection.bean;

import java.io.Serializable;

/**
 * One uploaded file. fileType is set by the upload callbacks (1 image, 2 video, other codes
 * by screen); position is the image slot an upload callback reports back for.
 */
public class UploadFileInfo implements Serializable {
    private String name;
    private String fileName;
    private String ossName;
    private String path;
    private int fileType;
    private int position;

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOssName() {
        return ossName;
    }

    public int getFileType() {
        return fileType;
    }

    public int getPosition() {
        return position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOssName(String ossName) {
        this.ossName = ossName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
