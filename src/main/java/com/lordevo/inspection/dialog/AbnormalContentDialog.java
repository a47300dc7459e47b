/*
 * Reuses MessageDialog with a fixed title and button text and passes the given content through
 * unchanged.
 */
package com.lordevo.inspection.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 巡检点的全部异常内容
 */
public class AbnormalContentDialog extends MessageDialog {

    public AbnormalContentDialog(@NonNull Context context, String content) {
        super(context, "异常内容", content, "我知道了");
    }
}
