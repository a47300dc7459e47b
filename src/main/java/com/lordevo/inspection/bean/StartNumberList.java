/*
 * Holds two lists of Integer counts, one per equipment kind, stored and returned by reference with
 * no check that their lengths match.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开启数量
 */
public class StartNumberList implements Serializable {
    //污染控制设备开启数量
    private List<Integer> pollutionControlEquipment;
    //污染生产设备开启数量
    private List<Integer> pollutionProducingEquipment;

    /**
     * The elements are boxed Integer, so a null entry throws NullPointerException when it is
     * unboxed to int.
     */
    public List<Integer> getPollutionControlEquipment() {
        return this.pollutionControlEquipment;
    }

    public List<Integer> getPollutionProducingEquipment() {
        return this.pollutionProducingEquipment;
    }

    public void setPollutionControlEquipment(List<Integer> pollutionControlEquipment) {
        this.pollutionControlEquipment = pollutionControlEquipment;
    }

    public void setPollutionProducingEquipment(List<Integer> pollutionProducingEquipment) {
        this.pollutionProducingEquipment = pollutionProducingEquipment;
    }
}
