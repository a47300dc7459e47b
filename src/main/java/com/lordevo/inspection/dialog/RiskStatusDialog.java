/*
 * Shows a company's risk level as the title and its risk descriptions, numbered, as the body. Both
 * are computed inside the super(...) call before MessageDialog's fields are set, which is why the
 * title and content helpers must be static.
 */
package com.lordevo.inspection.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lordevo.inspection.bean.CompanyList;

import java.util.List;

/**
 * 企业风险等级（1 高、2 中、3 低、4 无）及各条风险说明
 */
public class RiskStatusDialog extends MessageDialog {

    public RiskStatusDialog(@NonNull Context context, int riskStatus, List<CompanyList.RiskStatus> describes) {
        super(context, title(riskStatus), content(describes), "我知道了");
    }

    /**
     * Any code other than 1, 2 or 3 falls through to the no-risk title, including 4 and unexpected
     * values such as 0 or -1.
     */
    private static String title(int riskStatus) {
        switch (riskStatus) {
            case 1:
                return "高风险";
            case 2:
                return "中风险";
            case 3:
                return "低风险";
            default:
                return "无风险";
        }
    }

    /**
     * Numbers the descriptions from 1 and joins them with newlines, so two entries "A" and "B"
     * give "1.A\n2.B". A newline goes only between entries, never at the start or end. A null or
     * empty list leaves the builder empty, and the placeholder text is shown instead.
     */
    private static String content(List<CompanyList.RiskStatus> describes) {
        StringBuilder text = new StringBuilder();
        if (describes != null) {
            for (int i = 0; i < describes.size(); i++) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(i + 1).append('.').append(describes.get(i).getDescribe());
            }
        }
        return text.length() == 0 ? "暂无风险说明" : text.toString();
    }
}
