/*
 * Wraps a plain list of strings as data; the list is null until filled.
 */
package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;
import java.util.List;

public class PersonPlanList implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
