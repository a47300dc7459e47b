/*
 * Turns a finished file upload into an UploadFileInfo, typed 1, that PostReport2Activity receives
 * through its Handler, and reports a failure with a toast. The state it shares is the activity's
 * handler and loadingDialog fields, and the dialog field is cleared after dismissal.
 */
package com.lordevo.inspection.ui.pcm.company.report_detail;

import android.os.Message;

import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

/**
 * Upload callback for a plain file from PostReport2Activity. It posts the result as what 1 and
 * closes the loading dialog on either outcome.
 */
class PostReportFileUploadCallback implements MediaUploader.UploadCallback {
  final PostReport2Activity activity;
  final String filePath;

  PostReportFileUploadCallback(PostReport2Activity activity, String filePath) {
    this.activity = activity;
    this.filePath = filePath;
  }

  @Override
  public void onProgress(long current, long total) {
  }

  @Override
  public void onSuccess(String OSSName) {
    LogUtils.log("success: url=" + OSSName);
    UploadFileInfo fileInfo   = new UploadFileInfo();
    fileInfo.setPath(filePath);
    fileInfo.setFileType(1);
    fileInfo.setOssName(OSSName);
    // The full local path also serves as the display name.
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
    // Only the toast reaches the user; the failure message passed in is neither logged nor shown.
    ToastUtils.show("文件上传失败");
    if (activity.loadingDialog != null) {
      activity.loadingDialog.dismissSafely();
      activity.loadingDialog = null;
    }
  }
}
