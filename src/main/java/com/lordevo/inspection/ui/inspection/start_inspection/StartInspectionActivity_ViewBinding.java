/*
 * Looks up each view of StartInspectionActivity by id in a root view and writes it into the
 * activity's fields, then sends clicks on five views to the activity's single onViewClicked
 * method. unbind reverses this: it clears the fields and detaches the listeners. A binding can be
 * unbound only once, since a second call finds the target already null and throws. Every lookup is
 * required, so the layout must contain each id with a matching view type before the constructor
 * runs.
 */
package com.lordevo.inspection.ui.inspection.start_inspection;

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
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lordevo.inspection.R;
import com.norvabex.baselib.views.ImageTagLayout;

/**
 * Binds StartInspectionActivity's views and click targets.
 */
public class StartInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null state to detect a second
   * call.
   */
  private StartInspectionActivity target;

  /**
   * These five views had click listeners set here and are kept so unbind can detach them after the
   * activity fields are cleared.
   */
  private View btnCommitClickView;
  private View rlSiteClickView;
  private View rlVideoSiteClickView;
  private View ivDeleteVideoClickView;
  private View rlImgSiteClickView;

  @UiThread
  public StartInspectionActivity_ViewBinding(StartInspectionActivity target) {
    // Uses the window's decor view as the root so lookups cover the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread because it reads and wires views; target is stored first so unbind
   * later clears the same activity.
   */
  @UiThread
  public StartInspectionActivity_ViewBinding(final StartInspectionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type, so layout and field types must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcv_dynamic_content = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcv_dynamic_content'", RecyclerView.class);
    target.rcv_dynamic_image = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcv_dynamic_image'", RecyclerView.class);
    target.view_line_bottom = Utils.findRequiredViewAsType(source, R.id.view_line_bottom, "field 'view_line_bottom'", View.class);
    target.ll_single_use_time = Utils.findRequiredViewAsType(source, R.id.ll_single_use_time, "field 'll_single_use_time'", LinearLayout.class);
    target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
    target.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageTagLayout.class);
    target.llAddImageSite = Utils.findRequiredViewAsType(source, R.id.ll_add_image_site, "field 'llAddImageSite'", LinearLayout.class);
    target.iv_video_add_site = Utils.findRequiredViewAsType(source, R.id.iv_video_add_site, "field 'iv_video_add_site'", ImageView.class);
    target.llVideoNumSite = Utils.findRequiredViewAsType(source, R.id.ll_video_num_site, "field 'llVideoNumSite'", LinearLayout.class);
    target.llAddVideoSite = Utils.findRequiredViewAsType(source, R.id.ll_add_video_site, "field 'llAddVideoSite'", LinearLayout.class);
    target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
    target.iv_delete_video = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'iv_delete_video'", ImageView.class);
    target.rlImgSite = Utils.findRequiredViewAsType(source, R.id.rl_img_site, "field 'rlImgSite'", RelativeLayout.class);
    target.llImageNumSite = Utils.findRequiredViewAsType(source, R.id.ll_image_num_site, "field 'llImageNumSite'", LinearLayout.class);
    target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
    target.tv_single_use_time = Utils.findRequiredViewAsType(source, R.id.tv_single_use_time, "field 'tv_single_use_time'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.et_site_description = Utils.findRequiredViewAsType(source, R.id.et_site_description, "field 'et_site_description'", EditText.class);
    target.tv_site_bt = Utils.findRequiredViewAsType(source, R.id.tv_site_bt, "field 'tv_site_bt'", TextView.class);
    target.tv_point_bz = Utils.findRequiredViewAsType(source, R.id.tv_point_bz, "field 'tv_point_bz'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.rlVideoSite = Utils.findRequiredViewAsType(source, R.id.rl_video_site, "field 'rlVideoSite'", RelativeLayout.class);
    target.imgAddSite = Utils.findRequiredViewAsType(source, R.id.img_add_site, "field 'imgAddSite'", ImageView.class);
    // btn_commit, rl_video_site, iv_delete_video and rl_img_site are looked up again although
    // fields hold them, while rl_site has no field; all five clicks reach onViewClicked, which has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its reset, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_site, "method 'onViewClicked'");
    rlSiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_site, "method 'onViewClicked'");
    rlVideoSiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "method 'onViewClicked'");
    ivDeleteVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_site, "method 'onViewClicked'");
    rlImgSiteClickView = view;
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
    StartInspectionActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    // After this, code in the activity that still reads these fields gets null, so nothing may use
    // them once unbind has run.
    target.toolbar = null;
    target.tv_title = null;
    target.rcv_dynamic_content = null;
    target.rcv_dynamic_image = null;
    target.view_line_bottom = null;
    target.ll_single_use_time = null;
    target.llSiteInfo = null;
    target.ivSiteShow = null;
    target.ivTag = null;
    target.llAddImageSite = null;
    target.iv_video_add_site = null;
    target.llVideoNumSite = null;
    target.llAddVideoSite = null;
    target.iv_video_play = null;
    target.iv_delete_video = null;
    target.rlImgSite = null;
    target.llImageNumSite = null;
    target.tv_image_num = null;
    target.tv_single_use_time = null;
    target.rlBottom = null;
    target.et_site_description = null;
    target.tv_site_bt = null;
    target.tv_point_bz = null;
    target.btnCommit = null;
    target.rlVideoSite = null;
    target.imgAddSite = null;

    // Each listener captures target, so removing them keeps the views from holding on to the
    // activity.
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    rlSiteClickView.setOnClickListener(null);
    rlSiteClickView = null;
    rlVideoSiteClickView.setOnClickListener(null);
    rlVideoSiteClickView = null;
    ivDeleteVideoClickView.setOnClickListener(null);
    ivDeleteVideoClickView = null;
    rlImgSiteClickView.setOnClickListener(null);
    rlImgSiteClickView = null;
  }
}
