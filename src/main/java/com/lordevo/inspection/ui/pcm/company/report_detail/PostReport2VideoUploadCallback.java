/*
 * Receives the outcome of one video upload for PostReport2Activity and reports it through the
 * activity's shared Handler and loading dialog. Progress goes out as message what 2 carrying a
 * percent string, and success as what 1 carrying an UploadFileInfo typed 2. Either final outcome
 * dismisses the dialog and clears the field.
 */
package com.lordevo.inspection.ui.pcm.company.report_detail;

import android.os.Message;

import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class PostReport2VideoUploadCallback implements MediaUploader.UploadCallback{
  final PostReport2Activity activity;
  final String filePath;

  PostReport2VideoUploadCallback(PostReport2Activity activity, String filePath) {
    this.activity = activity;
    this.filePath = filePath;
  }

  @Override
  public void onProgress(long current, long total) {
    Message progressMsg = activity.handler.obtainMessage(2);
    // Multiplying before dividing keeps whole percentages under long division: current 512 of
    // total 2048 gives 51200 / 2048 = 25, sent as "25%". The total must be non-zero.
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
