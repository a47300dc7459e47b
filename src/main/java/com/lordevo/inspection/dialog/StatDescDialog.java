/*
 * Fixes MessageDialog's title and button text for a statistics description, so callers pass only
 * the body.
 */
package com.lordevo.inspection.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * EPB 首页异常统计的口径说明
 */
public class StatDescDialog extends MessageDialog {

    public StatDescDialog(@NonNull Context context, String content) {
        super(context, "统计说明", content, "我知道了");
    }
}
