/*
 * Binds views from a maintenance activity's layout into that activity's fields, sends clicks on
 * ten of those views to the activity's single onViewClicked handler, and undoes both steps in
 * unbind. The two-argument constructor does every lookup against a given source view tree. The
 * one-argument form passes the activity window's decor view as that tree. Each clickable view is
 * also kept in a private field here, so unbind can detach its listener later. Call unbind at most
 * once after construction; a second call throws.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class MaintainStartDo2Activity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null so that a second unbind call can be
   * detected.
   */
  private MaintainStartDo2Activity target;

  /**
   * Clickable views are kept apart from the target's fields so their listeners can still be
   * removed after those fields are nulled. rlVideoView and rlEndVideoView have no matching field
   * on the target, so these are the only references this binding keeps to them.
   */
  private View rlHbSignView;
  private View rlYhSignView;
  private View ivDeleteHbView;
  private View ivDeleteYhView;
  private View btnCommitView;
  private View ivDeleteVideoView;
  private View ivDeleteEndVideoView;
  private View rlImgAddView;
  private View rlVideoView;
  private View rlEndVideoView;

  @UiThread
  public MaintainStartDo2Activity_ViewBinding(MaintainStartDo2Activity target) {
    // The decor view is the root of the whole window, so it reaches the toolbar and all content
    // ids. The layout must already be set, because each required lookup throws when its id is
    // absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainStartDo2Activity_ViewBinding(final MaintainStartDo2Activity target,
      View source) {
    this.target = target;

    // Looks the view up by id and casts it to the given class. The quoted text only labels the
    // exception raised when the id is missing or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHbSign = Utils.findRequiredViewAsType(source, R.id.iv_hb_sign, "field 'ivHbSign'", ImageView.class);
    View view;
    // For views that both fill a field and take clicks, lookup and cast are split into two steps.
    // This lets the same View object receive the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_hb_sign, "field 'rlHbSign' and method 'onViewClicked'");
    target.rlHbSign = Utils.castView(view, R.id.rl_hb_sign, "field 'rlHbSign'", RelativeLayout.class);
    rlHbSignView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap runs the handler once. The clicked view is passed
    // through, so onViewClicked can tell the sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYhSign = Utils.findRequiredViewAsType(source, R.id.iv_yh_sign, "field 'ivYhSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yh_sign, "field 'rlYhSign' and method 'onViewClicked'");
    target.rlYhSign = Utils.castView(view, R.id.rl_yh_sign, "field 'rlYhSign'", RelativeLayout.class);
    rlYhSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_hb_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_hb_sign_hint, "field 'll_hb_sign_hint'", LinearLayout.class);
    // The delete icons share the same handler as the sign areas. Which action runs depends only on
    // the id of the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_delete_hb, "field 'iv_delete_hb' and method 'onViewClicked'");
    target.iv_delete_hb = Utils.castView(view, R.id.iv_delete_hb, "field 'iv_delete_hb'", ImageView.class);
    ivDeleteHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_yh, "field 'iv_delete_yh' and method 'onViewClicked'");
    target.iv_delete_yh = Utils.castView(view, R.id.iv_delete_yh, "field 'iv_delete_yh'", ImageView.class);
    ivDeleteYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_yh_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_yh_sign_hint, "field 'll_yh_sign_hint'", LinearLayout.class);
    // The commit button shares the debounced handler, so a double tap gives one submit call rather
    // than two.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following plain lookups only fill fields; these views get no listener here and need no
    // cleanup beyond nulling in unbind.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_end_video = Utils.findRequiredViewAsType(source, R.id.iv_end_video, "field 'iv_end_video'", ImageView.class);
    target.ll_video_hint = Utils.findRequiredViewAsType(source, R.id.ll_video_hint, "field 'll_video_hint'", LinearLayout.class);
    target.ll_end_video_hint = Utils.findRequiredViewAsType(source, R.id.ll_end_video_hint, "field 'll_end_video_hint'", LinearLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.ll_video_content = Utils.findRequiredViewAsType(source, R.id.ll_video_content, "field 'll_video_content'", LinearLayout.class);
    target.iv_play_video = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'iv_play_video'", ImageView.class);
    target.iv_end_play_video = Utils.findRequiredViewAsType(source, R.id.iv_end_play_video, "field 'iv_end_play_video'", ImageView.class);
    // The video delete icons follow the same field-plus-listener pattern as the sign delete icons
    // above.
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'iv_delete_video' and method 'onViewClicked'");
    target.iv_delete_video = Utils.castView(view, R.id.iv_delete_video, "field 'iv_delete_video'", ImageView.class);
    ivDeleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_end_video, "field 'iv_delete_end_video' and method 'onViewClicked'");
    target.iv_delete_end_video = Utils.castView(view, R.id.iv_delete_end_video, "field 'iv_delete_end_video'", ImageView.class);
    ivDeleteEndVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImageAdd = Utils.findRequiredViewAsType(source, R.id.iv_image_add, "field 'ivImageAdd'", ImageView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    // The add-image area is clickable, while ivImageAdd and tvImageNum inside it are bound only as
    // fields.
    view = Utils.findRequiredView(source, R.id.rl_img_add, "field 'rlImgAdd' and method 'onViewClicked'");
    target.rlImgAdd = Utils.castView(view, R.id.rl_img_add, "field 'rlImgAdd'", RelativeLayout.class);
    rlImgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    target.et_in = Utils.findRequiredViewAsType(source, R.id.et_in, "field 'et_in'", EditText.class);
    target.et_out = Utils.findRequiredViewAsType(source, R.id.et_out, "field 'et_out'", EditText.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.rl_yh_bg = Utils.findRequiredViewAsType(source, R.id.rl_yh_bg, "field 'rl_yh_bg'", RelativeLayout.class);
    target.rl_hb_bg = Utils.findRequiredViewAsType(source, R.id.rl_hb_bg, "field 'rl_hb_bg'", RelativeLayout.class);
    target.ll_yh_sign_content = Utils.findRequiredViewAsType(source, R.id.ll_yh_sign_content, "field 'll_yh_sign_content'", LinearLayout.class);
    target.ll_hb_sign_content = Utils.findRequiredViewAsType(source, R.id.ll_hb_sign_content, "field 'll_hb_sign_content'", LinearLayout.class);
    // rl_video is bound for clicks only: no target field receives it, so the label names just the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'onViewClicked'");
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like rl_video, the end-video area exists only as a click source and is reachable only
    // through rlEndVideoView.
    view = Utils.findRequiredView(source, R.id.rl_end_video, "method 'onViewClicked'");
    rlEndVideoView = view;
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
    MaintainStartDo2Activity target = this.target;
    // A second unbind, or unbind after the target is released, fails here instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so this binding stops holding the activity, even though the
    // local copy is used below.
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree, so after
    // teardown the views are not kept alive through the activity.
    target.toolbar = null;
    target.ivHbSign = null;
    target.rlHbSign = null;
    target.ivYhSign = null;
    target.rlYhSign = null;
    target.ll_hb_sign_hint = null;
    target.iv_delete_hb = null;
    target.iv_delete_yh = null;
    target.ll_yh_sign_hint = null;
    target.btnCommit = null;
    target.rlBottom = null;
    target.iv_video = null;
    target.iv_end_video = null;
    target.ll_video_hint = null;
    target.ll_end_video_hint = null;
    target.tvDeviceName = null;
    target.tvTaskName = null;
    target.tvFrequency = null;
    target.tvLastTime = null;
    target.tvDeviceType = null;
    target.ll_video_content = null;
    target.iv_play_video = null;
    target.iv_end_play_video = null;
    target.iv_delete_video = null;
    target.iv_delete_end_video = null;
    target.ivImageAdd = null;
    target.tvImageNum = null;
    target.rlImgAdd = null;
    target.llAddImage = null;
    target.et_in = null;
    target.et_out = null;
    target.et_mark = null;
    target.rl_yh_bg = null;
    target.rl_hb_bg = null;
    target.ll_yh_sign_content = null;
    target.ll_hb_sign_content = null;

    // Each anonymous listener captures the target. Removing the listeners stops the views from
    // holding the activity. These View references survive the field nulling above because they are
    // this binding's own copies.
    rlHbSignView.setOnClickListener(null);
    rlHbSignView = null;
    rlYhSignView.setOnClickListener(null);
    rlYhSignView = null;
    ivDeleteHbView.setOnClickListener(null);
    ivDeleteHbView = null;
    ivDeleteYhView.setOnClickListener(null);
    ivDeleteYhView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivDeleteVideoView.setOnClickListener(null);
    ivDeleteVideoView = null;
    ivDeleteEndVideoView.setOnClickListener(null);
    ivDeleteEndVideoView = null;
    rlImgAddView.setOnClickListener(null);
    rlImgAddView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlEndVideoView.setOnClickListener(null);
    rlEndVideoView = null;
  }
}
