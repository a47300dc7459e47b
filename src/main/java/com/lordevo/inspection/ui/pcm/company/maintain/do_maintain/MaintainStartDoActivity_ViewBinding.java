/*
 * Connects MaintainStartDoActivity's annotated fields to views in its layout and routes clicks
 * from nine views to its onViewClicked(View) handler. The constructor looks up each view by id and
 * fails if a required one is missing or has the wrong type. It keeps each clickable view in a
 * private field so unbind can later remove its listener. unbind reverses all of this: it clears
 * the target's fields, detaches the listeners and drops the target, so it may be called only once.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class MaintainStartDoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null marks the binding as already released.
   */
  private MaintainStartDoActivity target;

  /**
   * The clickable views are kept here apart from the target's fields, so unbind can still reach
   * each one to remove its listener after those fields are nulled.
   */
  private View hbHeadView;

  private View hbSignView;

  private View yhHeadView;

  private View yhSignView;

  private View deleteHbView;

  private View deleteYhView;

  private View commitView;

  private View deleteVideoView;

  private View videoView;

  @UiThread
  public MaintainStartDoActivity_ViewBinding(MaintainStartDoActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set before
    // this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainStartDoActivity_ViewBinding(final MaintainStartDoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHbHead = Utils.findRequiredViewAsType(source, R.id.iv_hb_head, "field 'ivHbHead'", ImageView.class);
    // For a clickable field, the view is found once, cast for the field, remembered for unbind and
    // given a listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.rl_hb_head, "field 'rlHbHead' and method 'onViewClicked'");
    target.rlHbHead = Utils.castView(view, R.id.rl_hb_head, "field 'rlHbHead'", RelativeLayout.class);
    hbHeadView = view;
    // Every listener passes the clicked view along, so onViewClicked must tell the nine sources
    // apart by view id. ButterKnife's DebouncingOnClickListener also filters rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHbSign = Utils.findRequiredViewAsType(source, R.id.iv_hb_sign, "field 'ivHbSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_hb_sign, "field 'rlHbSign' and method 'onViewClicked'");
    target.rlHbSign = Utils.castView(view, R.id.rl_hb_sign, "field 'rlHbSign'", RelativeLayout.class);
    hbSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYhHead = Utils.findRequiredViewAsType(source, R.id.iv_yh_head, "field 'ivYhHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yh_head, "field 'rlYhHead' and method 'onViewClicked'");
    target.rlYhHead = Utils.castView(view, R.id.rl_yh_head, "field 'rlYhHead'", RelativeLayout.class);
    yhHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYhSign = Utils.findRequiredViewAsType(source, R.id.iv_yh_sign, "field 'ivYhSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yh_sign, "field 'rlYhSign' and method 'onViewClicked'");
    target.rlYhSign = Utils.castView(view, R.id.rl_yh_sign, "field 'rlYhSign'", RelativeLayout.class);
    yhSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint layouts are plain lookups, while the two delete icons below get click bindings that
    // route to the same onViewClicked.
    target.ll_hb_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_hb_sign_hint, "field 'll_hb_sign_hint'", LinearLayout.class);
    target.ll_hb_head_hint = Utils.findRequiredViewAsType(source, R.id.ll_hb_head_hint, "field 'll_hb_head_hint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_hb, "field 'iv_delete_hb' and method 'onViewClicked'");
    target.iv_delete_hb = Utils.castView(view, R.id.iv_delete_hb, "field 'iv_delete_hb'", ImageView.class);
    deleteHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_yh, "field 'iv_delete_yh' and method 'onViewClicked'");
    target.iv_delete_yh = Utils.castView(view, R.id.iv_delete_yh, "field 'iv_delete_yh'", ImageView.class);
    deleteYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_yh_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_yh_sign_hint, "field 'll_yh_sign_hint'", LinearLayout.class);
    target.ll_yh_head_hint = Utils.findRequiredViewAsType(source, R.id.ll_yh_head_hint, "field 'll_yh_head_hint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are looked up only, with no listener, so they need no private click field.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.ll_video_hint = Utils.findRequiredViewAsType(source, R.id.ll_video_hint, "field 'll_video_hint'", LinearLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.ll_video_content = Utils.findRequiredViewAsType(source, R.id.ll_video_content, "field 'll_video_content'", LinearLayout.class);
    target.iv_play_video = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'iv_play_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'iv_delete_video' and method 'onViewClicked'");
    target.iv_delete_video = Utils.castView(view, R.id.iv_delete_video, "field 'iv_delete_video'", ImageView.class);
    deleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_video is bound only for its click and is not stored on the target, so videoView is the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'onViewClicked'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first so the field can be cleared at once; a second call then
    // finds null and throws.
    MaintainStartDoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the activity drop its view references once unbound.
    target.toolbar = null;
    target.ivHbHead = null;
    target.rlHbHead = null;
    target.ivHbSign = null;
    target.rlHbSign = null;
    target.ivYhHead = null;
    target.rlYhHead = null;
    target.ivYhSign = null;
    target.rlYhSign = null;
    target.ll_hb_sign_hint = null;
    target.ll_hb_head_hint = null;
    target.iv_delete_hb = null;
    target.iv_delete_yh = null;
    target.ll_yh_sign_hint = null;
    target.ll_yh_head_hint = null;
    target.btnCommit = null;
    target.rlBottom = null;
    target.iv_video = null;
    target.ll_video_hint = null;
    target.tvDeviceName = null;
    target.tvTaskName = null;
    target.tvFrequency = null;
    target.tvLastTime = null;
    target.tvPlanTime = null;
    target.ll_video_content = null;
    target.iv_play_video = null;
    target.iv_delete_video = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the views tied to the activity.
    hbHeadView.setOnClickListener(null);
    hbHeadView = null;
    hbSignView.setOnClickListener(null);
    hbSignView = null;
    yhHeadView.setOnClickListener(null);
    yhHeadView = null;
    yhSignView.setOnClickListener(null);
    yhSignView = null;
    deleteHbView.setOnClickListener(null);
    deleteHbView = null;
    deleteYhView.setOnClickListener(null);
    deleteYhView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    deleteVideoView.setOnClickListener(null);
    deleteVideoView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
