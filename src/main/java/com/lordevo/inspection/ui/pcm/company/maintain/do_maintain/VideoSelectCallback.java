/*
 * Receives the media picker's result for the start video and writes it straight into the owning
 * MaintainStartDo2Activity. billFiles is emptied first, then each item hides the hint, shows the
 * delete and play icons, stores its path in startVideoPath and loads a thumbnail into iv_video.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.utils.LogUtils;

import java.util.List;

class VideoSelectCallback implements OnResultCallbackListener<LocalMedia>{
  final MaintainStartDo2Activity activity;

  VideoSelectCallback(MaintainStartDo2Activity act) {
    activity =act;
  }


  @Override
  public void onResult(List<LocalMedia> result) {
    // Cleared before the loop, so even an empty result empties billFiles while leaving
    // startVideoPath and the views as they were.
    activity.billFiles.clear();
    for (LocalMedia media : result) {
      LogUtils.debug("path="+media.getPath());
      activity.ll_video_hint.setVisibility(View.INVISIBLE);
      activity.iv_delete_video.setVisibility(View.VISIBLE);
      activity.iv_play_video.setVisibility(View.VISIBLE);
      if (media.getPath().startsWith("content://")) {
        activity.startVideoPath = PictureFileUtils.getPath(activity, Uri.parse(media.getPath()));
      } else {
        activity.startVideoPath = media.getPath();
      }
      ImageLoader.with(activity).load(activity.startVideoPath).asVideo(true).into(activity.iv_video);
    }

  }

  /**
   * Cancelling leaves billFiles and the current start video unchanged.
   */
  @Override
  public void onCancel() {

  }
}
