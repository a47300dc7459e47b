/*
 * Wraps one list of TemplateDetail entries, read through getTerminalList; null when not set.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceDetailBean implements Serializable {
    private List<TemplateDetail> terminalList;//数采仪

    public List<TemplateDetail> getTerminalList() {
        return terminalList;
    }
}
