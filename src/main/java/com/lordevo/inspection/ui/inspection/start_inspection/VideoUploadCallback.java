package com.lordevo.inspection.ui.inspection.start_inspection;

import android.os.Message;

import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

/**
 * 现场视频上传回调：进度以 what 2，完成以 what 1 交给 StartInspectionActivity 的 handler，结束时 what 4 关闭进度框
 */
class VideoUploadCallback implements MediaUploader.UploadCallback {
    final StartInspectionActivity activity;
    final String filePath;
    final int type;

    VideoUploadCallback(StartInspectionActivity activity, String filePath, int type) {
        this.activity = activity;
        this.filePath = filePath;
        this.type = type;
    }

    @Override
    public void onProgress(long current, long total) {
        Message progressMsg = activity.handler.obtainMessage(2);
        progressMsg.obj = (int) (current * 100 / total) + "%";
        activity.handler.sendMessage(progressMsg);
    }

    @Override
    public void onSuccess(String ossName) {
        LogUtils.log("success: url=" + ossName);
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setPath(filePath);
        fileInfo.setFileType(type);
        fileInfo.setOssName(ossName);
        fileInfo.setName(filePath);
        Message msg = activity.handler.obtainMessage(1);
        msg.obj = fileInfo;
        activity.handler.sendMessage(msg);
        activity.handler.sendEmptyMessage(4);
    }

    @Override
    public void onFailure(String message) {
        LogUtils.log("fail");
        ToastUtils.show("视频上传失败");
        activity.handler.sendEmptyMessage(4);
    }
}
