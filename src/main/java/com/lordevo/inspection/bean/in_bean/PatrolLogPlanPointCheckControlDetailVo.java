/*
 * One selectable option carrying a label, an abnormal flag and a checked state. It implements
 * IPickerViewData by returning the label as the picker text.
 */
package com.lordevo.inspection.bean.in_bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * One option of a check control. The option picker shows its label.
 */
public class PatrolLogPlanPointCheckControlDetailVo implements Serializable, IPickerViewData {
    private String label;
    private int unusual;//是否异常选项
    /**
     * The only mutable field; setCheck marks the picked option.
     */
    private boolean isCheck;

    public String getLabel() {
        return label;
    }

    public int getUnusual() {
        return unusual;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }
}
