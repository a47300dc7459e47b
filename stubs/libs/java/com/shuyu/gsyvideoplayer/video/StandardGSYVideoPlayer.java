/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a framework VideoView under a title line,
 * keeping the URL set up and the play state (normal, playing, paused).
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays a URL in a framework VideoView under a title line, tracking normal, playing or paused
 * state; completion and release reset it to normal.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final VideoView videoView;
    private final TextView titleView;
    private String url;
    private int state = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
        videoView.setOnCompletionListener(mp -> state = CURRENT_STATE_NORMAL);
    }

    /**
     * cacheWithPlay is ignored here, whereas the library uses it to cache the video while playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        videoView.setVideoURI(Uri.parse(url));
        state = CURRENT_STATE_NORMAL;
        return true;
    }

    public void startPlayLogic() {
        if (url != null) {
            videoView.start();
            state = CURRENT_STATE_PLAYING;
        }
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) {
            videoView.pause();
            state = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) {
            videoView.start();
            state = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        videoView.stopPlayback();
        state = CURRENT_STATE_NORMAL;
    }
}
