/*
 * Reuses the image upload callback for a video, with its own failure text, progress messages and
 * one extra message after success.
 */
package com.lordevo.inspection.ui.inspection.start_inspection;

import android.os.Message;

/**
 * 现场视频上传回调：同 ImageUploadCallback，另以 what 2 报进度，完成后 what 4 关闭进度框
 */
class VideoUploadCallback extends ImageUploadCallback {

    VideoUploadCallback(StartInspectionActivity activity, String filePath, int type) {
        super(activity, filePath, type);
        failureText = "视频上传失败";
    }

    @Override
    public void onProgress(long current, long total) {
        Message progressMsg = activity.handler.obtainMessage(2);
        // The product is taken in long before the cast to int, so large byte counts do not
        // overflow; 3,000,000 of 12,000,000 bytes gives "25%".
        progressMsg.obj = (int) (current * 100 / total) + "%";
        activity.handler.sendMessage(progressMsg);
    }

    @Override
    public void onSuccess(String ossName) {
        super.onSuccess(ossName);
        activity.handler.sendEmptyMessage(4);
    }
}
