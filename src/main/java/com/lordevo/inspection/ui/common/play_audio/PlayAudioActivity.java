/*
 * Streams the audio at the url extra with a MediaPlayer prepared asynchronously. Once prepared,
 * playback starts, the seek bar maximum is set to the duration in milliseconds, and a 500 ms
 * progress loop begins on the main-thread handler. The prepared flag guards the play button,
 * seeking and onPause, so those do nothing before preparation or after an error. onDestroy stops
 * the loop and releases the player.
 */
package com.lordevo.inspection.ui.common.play_audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lordevo.inspection.R;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;

import java.util.Locale;

/**
 * 播放录音："url" 为音频地址，"name" 为文件名；准备好后自动播放，可暂停、拖动进度
 */
public class PlayAudioActivity extends BaseActivity {

    TextView tvName;
    TextView tvTime;
    TextView tvPlay;
    SeekBar sbProgress;
    private MediaPlayer mediaPlayer;
    /**
     * Set in onPrepared and cleared on error. The click, seek and pause paths check it before
     * touching the player.
     */
    private boolean prepared = false;
    private final Handler handler = new Handler();
    /**
     * Refreshes the progress and reposts itself every 500 ms. It keeps running while paused or
     * after completion, and stops only when its callbacks are removed on error or in onDestroy.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_play_audio;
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
        tvName = findViewById(R.id.tv_name);
        tvTime = findViewById(R.id.tv_time);
        tvPlay = findViewById(R.id.tv_play);
        sbProgress = findViewById(R.id.sb_progress);
    }

    @Override
    protected void setListeners() {
        tvPlay.setOnClickListener(v -> {
            if (!prepared) {
                return;
            }
            // Toggles between playing and paused. After completion isPlaying is false, so a tap
            // calls start() and plays again.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                tvPlay.setText("播放");
            } else {
                mediaPlayer.start();
                tvPlay.setText("暂停");
            }
        });
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps the periodic setProgress calls from showProgress from
                // seeking the player onto its own position.
                if (fromUser && prepared) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void initData() {
        tvName.setText(getIntent().getStringExtra("name"));
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("音频地址为空");
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            // The seek bar's units are milliseconds, so a progress value maps directly to a seekTo
            // position.
            sbProgress.setMax(mp.getDuration());
            mp.start();
            tvPlay.setText("暂停");
            handler.post(progressTask);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            tvPlay.setText("播放");
            showProgress();
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            handler.removeCallbacks(progressTask);
            ToastUtils.show("播放失败");
            return true;
        });
        // setDataSource can throw for a bad url. The failure is shown as a toast and prepared
        // stays false, which leaves the controls inert.
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("播放失败");
        }
    }

    private void showProgress() {
        int position = mediaPlayer.getCurrentPosition();
        sbProgress.setProgress(position);
        tvTime.setText(formatTime(position) + "/" + formatTime(mediaPlayer.getDuration()));
    }

    /**
     * 毫秒转成 分:秒，如 83000 → 01:23
     */
    private static String formatTime(int millis) {
        // Integer division drops the leftover milliseconds, so 83999 ms gives 83 s and "01:23".
        // Minutes are not capped at 59, so 3600000 ms shows as "60:00".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            tvPlay.setText("播放");
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null clears all pending progress updates before the player is released. This
        // keeps showProgress from running against a released player.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
