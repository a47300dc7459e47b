/*
 * Plays the url extra in a GSY video player as soon as the screen opens, and finishes with a toast
 * when the extra is empty. Pausing and resuming the activity pause and resume the video. The
 * player is released in onDestroy.
 */
package com.lordevo.inspection.ui.common.play_video;

import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.lordevo.inspection.R;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 播放视频："url" 为网络地址或本地文件路径，打开即播放
 */
public class PlayVideoActivity extends BaseActivity {

    StandardGSYVideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_play_video;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected void initView() {
        initToolbar((Toolbar) findViewById(R.id.toolbar));
        videoPlayer = findViewById(R.id.video_player);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("视频地址为空");
            // finish() only schedules closing the screen, so the return is still needed to skip
            // setUp.
            finish();
            return;
        }
        // The second argument turns on the player's play-while-caching option. The title is left
        // empty because the toolbar is shown instead.
        videoPlayer.setUp(url, true, "");
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs even after the empty-url finish(), since onPause still follows; the player view
        // exists from initView.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroy();
    }
}
