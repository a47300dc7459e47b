/*
 * Handles the outcome of one video upload for an AlertDetailActivity. It mirrors
 * ImageUploadListener, except that the UploadFileInfo carries file type 2 and progress is
 * reported. Success posts the info to the activity's messageHandler as what 1, and failure shows a
 * toast. Both paths dismiss the progress dialog and set its field to null.
 */
package com.lordevo.inspection.ui.pcm.company.alert_detail;

import android.os.Message;

import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class VideoUploadListener implements MediaUploader.UploadCallback {

    final AlertDetailActivity activity;
    final String filePath;

    VideoUploadListener(AlertDetailActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(String ossUrl) {
        LogUtils.debug("success: url=" + ossUrl);

        UploadFileInfo info = new UploadFileInfo();
        info.setPath(filePath);
        // File type 2 here, against 1 in ImageUploadListener, is what tells the two apart inside
        // the shared what 1 message.
        info.setFileType(2);
        info.setOssName(ossUrl);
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
        ToastUtils.show("视频上传失败");

        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }

    @Override
    public void onProgress(long current, long total) {
        // Progress is posted as what 2 with a percentage string. The multiplication is done in
        // long before the division, so current 3,000,000 of total 12,000,000 gives 300,000,000 /
        // 12,000,000 = 25, sent as "25%".
        Message msg = activity.messageHandler.obtainMessage(2);
        msg.obj = (int) (current * 100L / total) + "%";
        activity.messageHandler.sendMessage(msg);
    }
}
