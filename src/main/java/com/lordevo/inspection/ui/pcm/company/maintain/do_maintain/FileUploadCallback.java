package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import android.os.Message;

import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

/**
 * Upload callback for a file of MaintainStartDo2Activity. It hands the result to the activity's
 * handler: what 5 for a bill photo (type 6), what 1 for the videos and signatures, what 2 with the
 * progress text and what 4 to close the upload dialog.
 */
class FileUploadCallback implements MediaUploader.UploadCallback {
  final MaintainStartDo2Activity activity;
  final String filePath;
  final int fileType;

  FileUploadCallback(MaintainStartDo2Activity activity, String filePath, int fileType) {
    this.activity = activity;
    this.filePath = filePath;
    this.fileType = fileType;
  }

  @Override
  public void onProgress(long current, long total) {
    Message msg = activity.handler.obtainMessage(2);
    msg.obj = (int) (current * 100 / total) + "%";
    activity.handler.sendMessage(msg);
  }

  @Override
  public void onSuccess(String OSSName) {
    LogUtils.log("success: url=" + OSSName);
    UploadFileInfo fileInfo = new UploadFileInfo();
    fileInfo.setPath(filePath);
    fileInfo.setFileType(fileType);
    fileInfo.setOssName(OSSName);
    fileInfo.setName(filePath);

    Message msg = activity.handler.obtainMessage(fileType == 6 ? 5 : 1);
    msg.obj = fileInfo;
    activity.handler.sendMessage(msg);
    activity.handler.sendEmptyMessage(4);
  }

  @Override
  public void onFailure(String message) {
    LogUtils.log("fail");
    ToastUtils.show("文件上传失败");
    activity.handler.sendEmptyMessage(4);
  }
}
