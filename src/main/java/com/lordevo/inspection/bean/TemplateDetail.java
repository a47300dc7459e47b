/*
 * Holds one template record's detail: classification, factor and field lists, naming, terminal
 * info, image lists and an isCheck flag. No method computes anything; each getter returns the
 * stored value or reference and each setter replaces it. Several pairs sit side by side without
 * any link, such as tempId and templateId, model and modelName, and terminalModel and
 * terminalModelName, so each must be set on its own.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产污模板
 */
public class TemplateDetail implements Serializable {
    //分类
    private int classify;
    /**
     * Underscore names such as equip_base_id, company_id, data_collector and install_pictrue stay
     * as they are. Default Java serialization keys on field names, so renaming one changes the
     * serialized form.
     */
    private String equip_base_id;
    //基础因子
    private ArrayList<DeviceFactor> baseFactors;
    //因子
    private ArrayList<DeviceFactor> factors;
    //基础字段
    private ArrayList<DeviceViewChild> fields;

    private String brand;//品牌
    private String modelName;//型号
    private String name;//名称
    private String tempId;
    private String company_id;
    private String dataCollectName;
    private String data_collector;//数采仪
    private String id;
    //监测终端安装时间
    private String installTime;
    private String associateUnitId;
    private String associateUnitName;
    private String createId;
    //设备图片
    private String install_pictrue;
    private String model;//型号
    private String port;
    private String templateId;
    //得到监测终端型号
    private String terminalModel;
    //得到监测终端名称
    private String terminalName;
    //得到监测终端型号名称
    private String terminalModelName;

    /**
     * A HashMap, so its iteration order is not defined; a caller that lists its entries should not
     * rely on insertion order.
     */
    private HashMap<String, String> terminalInfoMap;

    /**
     * type and classify are ints that read 0 until set; typeDesc is stored separately and is never
     * derived from type.
     */
    private int type;
    private String typeDesc;
    private String useName;
    private String useTypeName;

    //设备图片列表
    private ArrayList<ImageInfo> attachmentList;
    //终端图片
    private ArrayList<ImageInfo> terminalAttachmentList;

    /**
     * Starts false on every new instance and changes only through setCheck.
     */
    private boolean isCheck = false;

    public String getAssociateUnitId() {
        return associateUnitId;
    }

    public String getAssociateUnitName() {
        return associateUnitName;
    }

    public ArrayList<ImageInfo> getAttachmentList() {
        return this.attachmentList;
    }

    /**
     * Returns the stored ArrayList through the List interface, not a copy, so edits made through
     * it change this template.
     */
    public List<DeviceFactor> getBaseFactors() {
        return this.baseFactors;
    }

    public String getBrand() {
        return this.brand;
    }

    public int getClassify() {
        return classify;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCreateId() {
        return createId;
    }

    public String getDataCollectName() {
        return dataCollectName;
    }

    public String getData_collector() {
        return data_collector;
    }

    public String getEquip_base_id() {
        return this.equip_base_id;
    }

    public ArrayList<DeviceFactor> getFactors() {
        return this.factors;
    }

    public ArrayList<DeviceViewChild> getFields() {
        return fields;
    }

    public String getId() {
        return id;
    }

    public String getInstallTime() {
        return installTime;
    }

    public String getInstall_pictrue() {
        return install_pictrue;
    }

    public String getModel() {
        return model;
    }

    public String getModelName() {
        return this.modelName;
    }

    public String getName() {
        return this.name;
    }

    public String getPort() {
        return port;
    }

    public String getTempId() {
        return tempId;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Like getBaseFactors, this is a List view of the stored ArrayList and shares that object.
     */
    public List<ImageInfo> getTerminalAttachmentList() {
        return terminalAttachmentList;
    }

    public HashMap<String, String> getTerminalInfoMap() {
        return terminalInfoMap;
    }

    public String getTerminalModel() {
        return terminalModel;
    }

    public String getTerminalModelName() {
        return terminalModelName;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public int getType() {
        return this.type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getUseName() {
        return this.useName;
    }

    public String getUseTypeName() {
        return useTypeName;
    }

    /**
     * Because the field is named isCheck, the bean-style accessors are isCheck and setCheck, and
     * JavaBeans introspection names the property check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAssociateUnitId(String associateUnitId) {
        this.associateUnitId = associateUnitId;
    }

    public void setAssociateUnitName(String associateUnitName) {
        this.associateUnitName = associateUnitName;
    }

    public void setAttachmentList(ArrayList<ImageInfo> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * Setters take ArrayList rather than List, so a caller holding any other List implementation
     * must copy it into an ArrayList first.
     */
    public void setBaseFactors(ArrayList<DeviceFactor> baseFactors) {
        this.baseFactors = baseFactors;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setDataCollectName(String dataCollectName) {
        this.dataCollectName = dataCollectName;
    }

    public void setData_collector(String data_collector) {
        this.data_collector = data_collector;
    }

    public void setEquip_base_id(String equip_base_id) {
        this.equip_base_id = equip_base_id;
    }

    public void setFactors(ArrayList<DeviceFactor> factors) {
        this.factors = factors;
    }

    public void setFields(ArrayList<DeviceViewChild> fields) {
        this.fields = fields;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public void setInstall_pictrue(String install_pictrue) {
        this.install_pictrue = install_pictrue;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTerminalAttachmentList(ArrayList<ImageInfo> terminalAttachmentList) {
        this.terminalAttachmentList = terminalAttachmentList;
    }

    /**
     * Stores the given map itself, so entries put into it afterwards show up in this template.
     */
    public void setTerminalInfoMap(HashMap<String, String> terminalInfoMap) {
        this.terminalInfoMap = terminalInfoMap;
    }

    public void setTerminalModel(String terminalModel) {
        this.terminalModel = terminalModel;
    }

    public void setTerminalModelName(String terminalModelName) {
        this.terminalModelName = terminalModelName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public void setUseTypeName(String useTypeName) {
        this.useTypeName = useTypeName;
    }

    @Override
    public String toString() {
        // Prints only the fields list and leaves out every other member, so log output shows no
        // ids, names or images.
        return "TemplateDetail{" +
                "fields=" + fields +
                '}';
    }
}
