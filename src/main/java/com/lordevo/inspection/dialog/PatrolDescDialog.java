/*
 * Fixes MessageDialog's title and button text for a patrol description, so callers pass only the
 * body.
 */
package com.lordevo.inspection.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * EPB 首页的巡查情况说明
 */
public class PatrolDescDialog extends MessageDialog {

    public PatrolDescDialog(@NonNull Context context, String content) {
        super(context, "巡查说明", content, "我知道了");
    }
}
