/*
 * Holds one point of trend data: a date string and three counts kept as doubles. getDate_MD
 * formats the date through DateUtils.formatMonthDay, and getExptRisk returns whole numbers
 * unchanged and passes the rest through KeyboardUtils.formatDecimal.
 */
package com.lordevo.inspection.bean;

import android.text.TextUtils;

import com.lordevo.inspection.util.KeyboardUtils;
import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;

/**
 * 险源趋势数据
 */
public class TrendData implements Serializable {
    private String date; //日期
    private double exptFeedBack; //反馈隐患数
    private double exptReport; //上报隐患数
    private double exptRisk;  //新增风险数
    private String extraContent;

    public String getDate() {
        return this.date;
    }

    public String getDate_MD() {
        // A null or empty date gives "", so formatMonthDay is never called without input.
        if (TextUtils.isEmpty(date)) return "";
        return DateUtils.formatMonthDay(date);
    }

    public double getExptFeedBack() {
        return this.exptFeedBack;
    }

    public double getExptReport() {
        return this.exptReport;
    }

    public double getExptRisk() {
        // Zero returns at once, and so does -0.0, because -0.0 == 0 is true.
        if(exptRisk == 0) return exptRisk;
        // 3.0 casts to 3, compares equal and comes back as 3.0 without formatting. 2.5 casts to 2,
        // fails the test and goes on; NaN and values beyond int range also fail and fall through.
        if( (int) exptRisk == exptRisk ) return (int) exptRisk;
        return KeyboardUtils.formatDecimal(Double.valueOf(exptRisk));
    }

    public String getExtraContent() {
        return this.extraContent;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExptFeedBack(double exptFeedBack) {
        this.exptFeedBack = exptFeedBack;
    }

    public void setExptReport(double exptReport) {
        this.exptReport = exptReport;
    }

    public void setExptRisk(double exptRisk) {
        this.exptRisk = exptRisk;
    }

    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }
}
