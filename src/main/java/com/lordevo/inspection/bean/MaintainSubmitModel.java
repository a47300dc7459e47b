/*
 * Gathers the values for one maintenance submission: ids, a remark, two weight strings, two single
 * signature attachments and two attachment lists. Apart from recordId, each field has the same
 * name and type as a field in MaintainList.Maintain, so a record's values can be copied across
 * setter by setter. Nothing here validates or links the fields.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class MaintainSubmitModel implements Serializable {

    /**
     * The one field with no counterpart in Maintain, which carries id, taskId and maintainId
     * instead; none of those is mapped onto recordId here.
     */
    private String recordId;
    private String remark;
    private String maintainId;
    /**
     * Weights stay strings, so an empty or non-numeric entry is kept as is.
     */
    private String putInWeight;
    private String putOutWeight;
    private UploadFileInfo maintainSignatureAttach;
    private UploadFileInfo epSignatureAttach;
    /**
     * Both lists are kept by reference and start null, so a caller that never sets them leaves
     * them null rather than empty.
     */
    private List<UploadFileInfo> billAttachList;
    private List<UploadFileInfo> processVideoAttachList;


    public List<UploadFileInfo> getBillAttachList() {
        return billAttachList;
    }

    public UploadFileInfo getEpSignatureAttach() {
        return epSignatureAttach;
    }

    public String getMaintainId() {
        return maintainId;
    }

    public UploadFileInfo getMaintainSignatureAttach() {
        return maintainSignatureAttach;
    }

    public List<UploadFileInfo> getProcessVideoAttachList() {
        return processVideoAttachList;
    }

    public String getPutInWeight() {
        return putInWeight;
    }

    public String getPutOutWeight() {
        return putOutWeight;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRemark() {
        return remark;
    }

    public void setBillAttachList(List<UploadFileInfo> billAttachList) {
        this.billAttachList = billAttachList;
    }

    public void setEpSignatureAttach(UploadFileInfo epSignatureAttach) {
        this.epSignatureAttach = epSignatureAttach;
    }

    public void setMaintainId(String maintainId) {
        this.maintainId = maintainId;
    }

    public void setMaintainSignatureAttach(UploadFileInfo maintainSignatureAttach) {
        this.maintainSignatureAttach = maintainSignatureAttach;
    }

    public void setProcessVideoAttachList(List<UploadFileInfo> processVideoAttachList) {
        this.processVideoAttachList = processVideoAttachList;
    }

    public void setPutInWeight(String putInWeight) {
        this.putInWeight = putInWeight;
    }

    public void setPutOutWeight(String putOutWeight) {
        this.putOutWeight = putOutWeight;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
