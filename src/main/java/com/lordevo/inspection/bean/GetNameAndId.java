/*
 * Wraps a list of NameAndId entries in data, stored by reference and null until set.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class GetNameAndId implements Serializable {

    private List<NameAndId> data;

    public List<NameAndId> getData() {
        return data;
    }

    public void setData(List<NameAndId> data) {
        this.data = data;
    }
}
