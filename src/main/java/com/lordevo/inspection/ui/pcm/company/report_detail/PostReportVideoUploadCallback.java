/*
 * Relays one video upload's progress and result to PostReport2Activity by posting Messages to its
 * Handler. On success or failure it dismisses the activity's loading dialog and clears the field,
 * so later callbacks find null.
 */
package com.lordevo.inspection.ui.pcm.company.report_detail;

import android.os.Message;

import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

/**
 * Upload callback for a video from PostReport2Activity. It reports progress as what 2 and the
 * finished upload, typed 2, as what 1.
 */
class PostReportVideoUploadCallback implements MediaUploader.UploadCallback {
  final PostReport2Activity activity;
  final String filePath;

  PostReportVideoUploadCallback(PostReport2Activity activity, String filePath) {
    this.activity = activity;
    this.filePath = filePath;
  }

  @Override
  public void onProgress(long current, long total) {
    Message progressMsg = activity.handler.obtainMessage(2);
    // The percent is computed in long arithmetic before the int cast: current 300 of total 1200
    // gives 30000 / 1200 = 25, posted as the string "25%". A total of zero would throw
    // ArithmeticException.
    progressMsg.obj = (int) (current * 100 / total) + "%";
    activity.handler.sendMessage(progressMsg);
  }

  @Override
  public void onSuccess(String OSSName) {
    LogUtils.log("success: url=" + OSSName);
    UploadFileInfo fileInfo   = new UploadFileInfo();
    fileInfo.setPath(filePath);
    fileInfo.setFileType(2);
    fileInfo.setOssName(OSSName);
    // Both name and path hold the local file path.
    fileInfo.setName(filePath);

    Message msg = activity.handler.obtainMessage(1);
    msg.obj = fileInfo;
    activity.handler.sendMessage(msg);

    if (activity.loadingDialog != null) {
      activity.loadingDialog.dismissSafely();
      activity.loadingDialog = null;
    }
  }

  @Override
  public void onFailure(String message) {
    LogUtils.log("fail");
    ToastUtils.show("视频上传失败");
    if (activity.loadingDialog != null) {
      activity.loadingDialog.dismissSafely();
      activity.loadingDialog = null;
    }
  }
}
