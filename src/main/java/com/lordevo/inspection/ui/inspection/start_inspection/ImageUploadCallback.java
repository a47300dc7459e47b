/*
 * Passes MediaUploader results for one file back to the inspection screen as handler messages,
 * with a descriptor built from the local path, the type and the returned storage name.
 */
package com.lordevo.inspection.ui.inspection.start_inspection;

import android.os.Message;

import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

/**
 * 现场图片上传回调：成功以 what 1 把存储名交给 StartInspectionActivity 的 handler，失败以 what 4 让界面可再提交
 */
class ImageUploadCallback implements MediaUploader.UploadCallback {
    final StartInspectionActivity activity;
    final String filePath;
    final int type;
    /**
     * Toast text for a failure; it is non-final and package-visible, so it can be replaced after
     * construction.
     */
    String failureText = "图片上传失败";

    ImageUploadCallback(StartInspectionActivity activity, String filePath, int type) {
        this.activity = activity;
        this.filePath = filePath;
        this.type = type;
    }

    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onSuccess(String ossName) {
        send(1, fileInfo(ossName));
    }

    UploadFileInfo fileInfo(String ossName) {
        LogUtils.log("success: url=" + ossName);
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setPath(filePath);
        fileInfo.setFileType(type);
        fileInfo.setOssName(ossName);
        // The name is also the local path, so name and path both carry filePath.
        fileInfo.setName(filePath);
        return fileInfo;
    }

    void send(int what, UploadFileInfo fileInfo) {
        // obtainMessage takes a pooled Message already aimed at this handler; the descriptor
        // travels in obj.
        Message msg = activity.handler.obtainMessage(what);
        msg.obj = fileInfo;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure(String message) {
        LogUtils.log("fail");
        ToastUtils.show(failureText);
        activity.handler.sendEmptyMessage(4);
    }
}
