/*
 * Receives the media picker's result for the end-of-maintenance video and writes it straight into
 * the owning MaintainStartDo2Activity. For each returned item it hides the hint, shows the delete
 * and play icons, stores a file path in endVideoPath and loads a video thumbnail into
 * iv_end_video.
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

class EndVideoSelectCallback implements OnResultCallbackListener<LocalMedia> {
  final MaintainStartDo2Activity activity;

  EndVideoSelectCallback(MaintainStartDo2Activity act) {
    activity = act;
  }


  @Override
  public void onResult(List<LocalMedia> result) {
    // The loop runs once per item, so with several items endVideoPath and the thumbnail come from
    // the last one. An empty list changes nothing.
    for (LocalMedia media : result) {
      LogUtils.debug("path=" + media.getPath());
      activity.ll_end_video_hint.setVisibility(View.INVISIBLE);
      activity.iv_delete_end_video.setVisibility(View.VISIBLE);
      activity.iv_end_play_video.setVisibility(View.VISIBLE);
      if (media.getPath().startsWith("content://")) {
        activity.endVideoPath = PictureFileUtils.getPath(activity, Uri.parse(media.getPath()));
      } else {
        activity.endVideoPath = media.getPath();
      }
      ImageLoader.with(activity).load(activity.endVideoPath).asVideo(true).into(activity.iv_end_video);
    }

  }

  /**
   * Cancelling leaves the previous end video and the view state as they were.
   */
  @Override
  public void onCancel() {

  }
}
