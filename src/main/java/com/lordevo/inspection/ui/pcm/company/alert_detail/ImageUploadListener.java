/*
 * Handles the outcome of one image upload for an AlertDetailActivity. On success it wraps the
 * local path and the returned oss url in an UploadFileInfo with file type 1 and posts it to the
 * activity's messageHandler as what 1. On failure it shows a toast. Either way the activity's
 * progress dialog is dismissed and its field set to null.
 */
package com.lordevo.inspection.ui.pcm.company.alert_detail;

import android.os.Message;

import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class ImageUploadListener implements MediaUploader.UploadCallback {

    final AlertDetailActivity activity;
    final String filePath;

    ImageUploadListener(AlertDetailActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(String ossUrl) {
        LogUtils.debug("success: url=" + ossUrl);

        UploadFileInfo info = new UploadFileInfo();
        info.setPath(filePath);
        info.setFileType(1);
        info.setOssName(ossUrl);
        // The local path doubles as the display name.
        info.setName(filePath);

        Message msg = activity.messageHandler.obtainMessage(1);
        msg.obj = info;
        activity.messageHandler.sendMessage(msg);

        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        LogUtils.debug("fail");
        ToastUtils.show("文件上传失败");

        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }

    /**
     * Progress is ignored for images, whereas VideoUploadListener posts percentages.
     */
    @Override
    public void onProgress(long current, long total) {

    }
}
