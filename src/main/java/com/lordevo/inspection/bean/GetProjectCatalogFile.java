/*
 * Wraps a list of uploaded file records, reusing UploadFileInfo for each file.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class GetProjectCatalogFile implements Serializable {
    private List<UploadFileInfo> data;

    public List<UploadFileInfo> getData() {
        return data;
    }
}
