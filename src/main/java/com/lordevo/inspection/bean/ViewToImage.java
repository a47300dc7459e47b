/*
 * Pairs a Bitmap with a File as two plain references; both stay null until set, and nothing here
 * checks that they match.
 */
package com.lordevo.inspection.bean;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

public class ViewToImage implements Serializable {
    private Bitmap bitmap;
    private File file;

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public File getFile() {
        return this.file;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
