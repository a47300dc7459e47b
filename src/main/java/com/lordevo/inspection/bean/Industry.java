/*
 * A tree node of industries: each holds a name and a children list of the same type, so the tree
 * can nest to any depth.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class Industry implements Serializable {
    private String code;
    private String name;
    private List<Industry> children;

    public String getName() {
        return name;
    }

    public List<Industry> getChildren() {
        return children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
