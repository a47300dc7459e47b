package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * Picker callback for the bill photos. Each photo is uploaded at once as type 6; the compressed
 * file is preferred, then the cropped one, then the original.
 */
class ImageResultCallback implements OnResultCallbackListener<LocalMedia> {
  final MaintainStartDo2Activity activity;

  ImageResultCallback(MaintainStartDo2Activity act) {
    activity = act;
  }

  @Override
  public void onResult(List<LocalMedia> result) {
    for (LocalMedia media : result) {
      if (media.isCompressed()) {
        activity.uploadFile(media.getCompressPath(), 6);
      } else if (media.isCut()) {
        activity.uploadFile(media.getCutPath(), 6);
      } else {
        activity.uploadFile(media.getPath(), 6);
      }
    }
  }

  @Override
  public void onCancel() {

  }
}
