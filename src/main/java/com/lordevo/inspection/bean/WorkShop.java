/*
 * Holds a workshop's id, name, production lines and equipment. Identity rests on workshopId alone:
 * equals and hashCode use only that field, so hash-based collections treat records with the same
 * id as one, whatever their other fields hold.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 车间
 */
public class WorkShop implements Serializable {
    private String workshopId;
    private String workshopName;
    //生产线
    private List<GetProductLineList.ProductLineData> productLine;
    //车间设备
    private List<Device> workshopEquips;

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // WorkShop.
        if(o == null || o.getClass() != WorkShop.class) return false;
        WorkShop targetObj = (WorkShop) o;
        // Two records with null ids count as equal, since Objects.equals(null, null) is true.
        return Objects.equals(this.workshopId, targetObj.workshopId); //车间id相同即视为同一条数据
    }

    public List<GetProductLineList.ProductLineData> getProductLine() {
        return this.productLine;
    }

    public List<Device> getWorkshopEquips() {
        return this.workshopEquips;
    }

    public String getWorkshopId() {
        return this.workshopId;
    }

    public String getWorkshopName() {
        return workshopName;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects always get equal
        // hashes. Changing workshopId after adding the object to a HashSet leaves it filed under
        // the old hash.
        return Objects.hash(workshopId);
    }

    public void setProductLine(List<GetProductLineList.ProductLineData> productLine) {
        this.productLine = productLine;
    }

    public void setWorkshopEquips(List<Device> workshopEquips) {
        this.workshopEquips = workshopEquips;
    }

    public void setWorkshopId(String workshopId) {
        this.workshopId = workshopId;
    }

    public void setWorkshopName(String workshopName) {
        this.workshopName = workshopName;
    }

    @Override
    public String toString() {
        // workshopEquips is left out of the string.
        return "WorkShop{" +
                "workshopId='" + workshopId + '\'' +
                ", workshopName='" + workshopName + '\'' +
                ", productLine=" + productLine +
                '}';
    }
}
