/*
 * Binds the activity's view fields to views found under a root view and sends clicks on five views
 * to `onViewClicked`. `unbind` undoes both. Each click goes through a debouncing listener, so
 * rapid repeated taps do not reach the activity more than once.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

/**
 * Keeps the target and the five clickable views, so `unbind` can remove their listeners later.
 */
public class MaintainRecordDetailActivity_ViewBinding implements Unbinder {
    private MaintainRecordDetailActivity target;

    private View viewHbSign;
    private View viewYhSign;
    private View viewEndVideo;
    private View viewVideo;
    private View viewCommit;

    @UiThread
    public MaintainRecordDetailActivity_ViewBinding(MaintainRecordDetailActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintainRecordDetailActivity_ViewBinding(final MaintainRecordDetailActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is missing or the view has a different type.
        // The quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
        target.tv_now_time = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tv_now_time'", TextView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_cycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tv_cycle'", TextView.class);
        target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_in = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tv_in'", TextView.class);
        target.tv_out = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tv_out'", TextView.class);
        target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        target.iv_end_video = Utils.findRequiredViewAsType(source, R.id.iv_end_video, "field 'iv_end_video'", ImageView.class);

        // `iv_hb_sign` is both a field and a click source. It is found once, cast to the field's
        // type, and kept in `viewHbSign`.
        View view = Utils.findRequiredView(source, R.id.iv_hb_sign, "field 'iv_hb_sign' and method 'onViewClicked'");
        target.iv_hb_sign = Utils.castView(view, R.id.iv_hb_sign, "field 'iv_hb_sign'", ImageView.class);
        viewHbSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // `iv_yh_sign` follows the same pattern and is kept in `viewYhSign`.
        view = Utils.findRequiredView(source, R.id.iv_yh_sign, "field 'iv_yh_sign' and method 'onViewClicked'");
        target.iv_yh_sign = Utils.castView(view, R.id.iv_yh_sign, "field 'iv_yh_sign'", ImageView.class);
        viewYhSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rcv_fp = Utils.findRequiredViewAsType(source, R.id.rcv_fp, "field 'rcv_fp'", RecyclerView.class);
        target.ll_video_content = Utils.findRequiredViewAsType(source, R.id.ll_video_content, "field 'll_video_content'", LinearLayout.class);
        target.ll_hb_sign = Utils.findRequiredViewAsType(source, R.id.ll_hb_sign, "field 'll_hb_sign'", LinearLayout.class);
        target.ll_hb_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_hb_sign_hint, "field 'll_hb_sign_hint'", LinearLayout.class);
        target.ll_yh_sign = Utils.findRequiredViewAsType(source, R.id.ll_yh_sign, "field 'll_yh_sign'", LinearLayout.class);

        // `rl_end_video` is bound as a `RelativeLayout` field and also forwards clicks.
        view = Utils.findRequiredView(source, R.id.rl_end_video, "field 'rl_end_video' and method 'onViewClicked'");
        target.rl_end_video = Utils.castView(view, R.id.rl_end_video, "field 'rl_end_video'", RelativeLayout.class);
        viewEndVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_hb_red_x = Utils.findRequiredViewAsType(source, R.id.tv_hb_red_x, "field 'tv_hb_red_x'", TextView.class);
        target.tv_no_fp = Utils.findRequiredViewAsType(source, R.id.tv_no_fp, "field 'tv_no_fp'", TextView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);

        // `rl_video` and `btn_commit` are click sources only, with no activity field, so they are
        // kept here just for `unbind`.
        view = Utils.findRequiredView(source, R.id.rl_video, "method 'onViewClicked'");
        viewVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the member, so the fields below can still
        // be reset.
        MaintainRecordDetailActivity target = this.target;
        // A second call throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets every bound field to null, so the activity no longer holds these views.
        target.toolbar = null;
        target.tv_last_time = null;
        target.tv_now_time = null;
        target.tv_user = null;
        target.tv_cycle = null;
        target.tv_run_time = null;
        target.tv_status = null;
        target.tv_in = null;
        target.tv_out = null;
        target.tv_mark = null;
        target.iv_video = null;
        target.iv_end_video = null;
        target.iv_hb_sign = null;
        target.iv_yh_sign = null;
        target.rcv_fp = null;
        target.ll_video_content = null;
        target.ll_hb_sign = null;
        target.ll_hb_sign_hint = null;
        target.ll_yh_sign = null;
        target.rl_end_video = null;
        target.tv_hb_red_x = null;
        target.tv_no_fp = null;
        target.rl_bottom = null;

        // Removing each listener drops the reference it holds back to the target, and each saved
        // view is then released.
        viewHbSign.setOnClickListener(null);
        viewHbSign = null;
        viewYhSign.setOnClickListener(null);
        viewYhSign = null;
        viewEndVideo.setOnClickListener(null);
        viewEndVideo = null;
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
