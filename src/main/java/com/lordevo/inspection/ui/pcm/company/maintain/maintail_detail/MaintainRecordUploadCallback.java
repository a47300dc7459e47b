/*
 * Relays the outcome of one file upload from MediaUploader to a MaintainRecordDetailActivity by
 * posting Messages to its handler, without touching its views. Success sends what 6 with an
 * UploadFileInfo built from the local path, the file type and the returned url. Failure shows a
 * toast and sends what 4 with no payload. Progress sends what 2 with a percentage string.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

import android.os.Message;

import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class MaintainRecordUploadCallback implements MediaUploader.UploadCallback {
    final MaintainRecordDetailActivity activity;
    final String filePath;
    final int fileType;

    MaintainRecordUploadCallback(MaintainRecordDetailActivity activity, String filePath, int fileType) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileType = fileType;
    }

    @Override
    public void onSuccess(String url) {
        LogUtils.log("success: url=" + url);
        UploadFileInfo uploadFileInfo = new UploadFileInfo();
        uploadFileInfo.setPath(filePath);
        uploadFileInfo.setFileType(fileType);
        uploadFileInfo.setOssName(url);
        uploadFileInfo.setName(filePath);
        Message msg = activity.handler.obtainMessage(6);
        msg.obj = uploadFileInfo;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure(String error) {
        LogUtils.log("fail");
        ToastUtils.show("文件上传失败");
        Message msg = activity.handler.obtainMessage(4);
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onProgress(long progress, long total) {
        Message msg = activity.handler.obtainMessage(2);
        // This is the integer percentage of bytes sent: 512 of 2048 gives 51200 / 2048 = 25, sent
        // as "25%". A total of 0 throws ArithmeticException.
        msg.obj = (int) (progress * 100L / total) + "%";
        activity.handler.sendMessage(msg);
    }
}
