/*
 * One catalog item with its id, name and an int count of its files.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class ProjectCatalog implements Serializable {
    private String itemId;
    private String name;
    private int fileCount;

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 when the count is absent.
     */
    public int getFileCount() {
        return fileCount;
    }
}
