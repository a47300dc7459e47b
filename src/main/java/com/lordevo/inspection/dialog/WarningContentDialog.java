/*
 * Shows warning texts one per line under a fixed title. For example, ["a", "b"] becomes "a\nb",
 * and a null list gives an empty body.
 */
package com.lordevo.inspection.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 预警的全部内容，一条一行
 */
public class WarningContentDialog extends MessageDialog {

    public WarningContentDialog(@NonNull Context context, List<String> contents) {
        super(context, "预警内容", contents == null ? "" : TextUtils.join("\n", contents), "我知道了");
    }
}
