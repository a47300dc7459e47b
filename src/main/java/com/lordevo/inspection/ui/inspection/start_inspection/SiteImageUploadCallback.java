package com.lordevo.inspection.ui.inspection.start_inspection;

import android.os.Message;

import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

/**
 * 检查项实景图（带定位水印）上传回调：成功以 what 5 连同实景图位置交给 StartInspectionActivity 的 handler，失败以 what 4 让界面可再提交
 */
class SiteImageUploadCallback implements MediaUploader.UploadCallback {
    final StartInspectionActivity activity;
    final String filePath;
    final int position;

    SiteImageUploadCallback(StartInspectionActivity activity, String filePath, int position) {
        this.activity = activity;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onSuccess(String ossName) {
        LogUtils.log("success: url=" + ossName);
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setPath(filePath);
        fileInfo.setFileType(1);
        fileInfo.setOssName(ossName);
        fileInfo.setName(filePath);
        fileInfo.setPosition(position);
        Message msg = activity.handler.obtainMessage(5);
        msg.obj = fileInfo;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure(String message) {
        LogUtils.log("fail");
        ToastUtils.show("实景图上传失败");
        activity.handler.sendEmptyMessage(4);
    }
}
