/*
 * Connects INErrorDetailActivity to its layout. The second constructor assigns each required view
 * to the activity's field of the declared type, including the custom ImageTagLayout behind ivTag.
 * It then sets debounced click listeners on the site header, the site video tile and the handling
 * video tile, each forwarding to target.onViewClicked. unbind reverses both steps and throws if
 * called again. The activity's fields must be reachable from this package-level class, so none of
 * them can be private.
 */
package com.lordevo.inspection.ui.inspection.in_error.detail;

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
 * Binds INErrorDetailActivity's views and click targets.
 */
public class INErrorDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as spent.
   */
  private INErrorDetailActivity target;

  /**
   * Holders for the three click targets, kept solely so unbind can detach their listeners.
   */
  private View rlSiteClickView;
  private View rlVideoSiteClickView;
  private View rlVideoDoClickView;

  /**
   * Binds against the decor view, the root of the window, so any view in the activity can be
   * found. The content view must already be set when this runs.
   */
  @UiThread
  public INErrorDetailActivity_ViewBinding(INErrorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INErrorDetailActivity_ViewBinding(final INErrorDetailActivity target, View source) {
    this.target = target;

    // Reassigned once per click target below.
    View view;
    // A missing id or a view of the wrong class makes the lookup throw with the quoted field name,
    // so binding fails before any field is used.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvShifts = Utils.findRequiredViewAsType(source, R.id.tv_shifts, "field 'tvShifts'", TextView.class);
    target.tvDealName = Utils.findRequiredViewAsType(source, R.id.tv_deal_name, "field 'tvDealName'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // ivTag is cast to ImageTagLayout, so the layout's iv_tag view must be that custom view or a
    // subclass of it.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageTagLayout.class);
    // rl_site is both a field here and a click target below; rl_video_site and rl_video_do are
    // handled the same way under the fields rlVideoSite and rlVideoDo.
    target.rlSite = Utils.findRequiredViewAsType(source, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    target.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
    target.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
    target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
    target.tv_point_time = Utils.findRequiredViewAsType(source, R.id.tv_point_time, "field 'tv_point_time'", TextView.class);
    target.view_tag_line = Utils.findRequiredViewAsType(source, R.id.view_tag_line, "field 'view_tag_line'", View.class);
    target.view_line_bottom = Utils.findRequiredViewAsType(source, R.id.view_line_bottom, "field 'view_line_bottom'", View.class);
    target.rcvDynamicContent = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcvDynamicContent'", RecyclerView.class);
    target.rcvDynamicImage = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcvDynamicImage'", RecyclerView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    target.imgAddSite = Utils.findRequiredViewAsType(source, R.id.img_add_site, "field 'imgAddSite'", ImageView.class);
    target.llImageNumSite = Utils.findRequiredViewAsType(source, R.id.ll_image_num_site, "field 'llImageNumSite'", LinearLayout.class);
    target.rlImgSite = Utils.findRequiredViewAsType(source, R.id.rl_img_site, "field 'rlImgSite'", RelativeLayout.class);
    target.llAddImageSite = Utils.findRequiredViewAsType(source, R.id.ll_add_image_site, "field 'llAddImageSite'", LinearLayout.class);
    target.etSiteDescription = Utils.findRequiredViewAsType(source, R.id.et_site_description, "field 'etSiteDescription'", EditText.class);
    target.ivVideoAddSite = Utils.findRequiredViewAsType(source, R.id.iv_video_add_site, "field 'ivVideoAddSite'", ImageView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.tvAddVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num, "field 'tvAddVideoNum'", TextView.class);
    target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    target.llAddVideoSite = Utils.findRequiredViewAsType(source, R.id.ll_add_video_site, "field 'llAddVideoSite'", LinearLayout.class);
    target.llVideoNumSite = Utils.findRequiredViewAsType(source, R.id.ll_video_num_site, "field 'llVideoNumSite'", LinearLayout.class);
    target.rlVideoSite = Utils.findRequiredViewAsType(source, R.id.rl_video_site, "field 'rlVideoSite'", RelativeLayout.class);
    target.tv_image_name = Utils.findRequiredViewAsType(source, R.id.tv_image_name, "field 'tv_image_name'", TextView.class);
    target.rlVideoDo = Utils.findRequiredViewAsType(source, R.id.rl_video_do, "field 'rlVideoDo'", RelativeLayout.class);
    target.iv_video_play_do = Utils.findRequiredViewAsType(source, R.id.iv_video_play_do, "field 'iv_video_play_do'", ImageView.class);
    target.iv_delete_video_do = Utils.findRequiredViewAsType(source, R.id.iv_delete_video_do, "field 'iv_delete_video_do'", ImageView.class);
    target.iv_video_add_do = Utils.findRequiredViewAsType(source, R.id.iv_video_add_do, "field 'iv_video_add_do'", ImageView.class);
    target.tv_add_video_num_do = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num_do, "field 'tv_add_video_num_do'", TextView.class);
    target.llVideoNumDo = Utils.findRequiredViewAsType(source, R.id.ll_video_num_do, "field 'llVideoNumDo'", LinearLayout.class);
    target.etDoContent = Utils.findRequiredViewAsType(source, R.id.et_do_content, "field 'etDoContent'", EditText.class);
    target.tv_image_num_do = Utils.findRequiredViewAsType(source, R.id.tv_image_num_do, "field 'tv_image_num_do'", TextView.class);
    target.imgAddDo = Utils.findRequiredViewAsType(source, R.id.img_add_do, "field 'imgAddDo'", ImageView.class);
    target.llImageNumDo = Utils.findRequiredViewAsType(source, R.id.ll_image_num_do, "field 'llImageNumDo'", LinearLayout.class);
    target.rlImgDo = Utils.findRequiredViewAsType(source, R.id.rl_img_do, "field 'rlImgDo'", RelativeLayout.class);
    target.llAddImageDo = Utils.findRequiredViewAsType(source, R.id.ll_add_image_do, "field 'llAddImageDo'", LinearLayout.class);
    target.llAddVideoDo = Utils.findRequiredViewAsType(source, R.id.ll_add_video_do, "field 'llAddVideoDo'", LinearLayout.class);
    // btn_commit is bound as a field only; this binding attaches no click listener to it.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tv_site_fj_ms = Utils.findRequiredViewAsType(source, R.id.tv_site_fj_ms, "field 'tv_site_fj_ms'", TextView.class);
    target.tv_do_fj_ms = Utils.findRequiredViewAsType(source, R.id.tv_do_fj_ms, "field 'tv_do_fj_ms'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // findRequiredView returns an untyped View, which is enough for attaching a listener.
    view = Utils.findRequiredView(source, R.id.rl_site, "method 'onViewClicked'");
    rlSiteClickView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has run
    // on the main thread. That flag is shared by all such listeners, so quick taps on two targets
    // also yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all three targets and receives the tapped view to distinguish them.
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
    // Handling video tile, bound last among the click targets.
    view = Utils.findRequiredView(source, R.id.rl_video_do, "method 'onViewClicked'");
    rlVideoDoClickView = view;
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
    INErrorDetailActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call trips the guard above.
    this.target = null;

    // Mirrors the constructor field by field. Leaving a field out here would let the activity hold
    // that view after unbind.
    target.toolbar = null;
    target.tv_title = null;
    target.tvTime = null;
    target.tvPlan = null;
    target.tvShifts = null;
    target.tvDealName = null;
    target.tvDealTime = null;
    target.ivStatus = null;
    target.ivTag = null;
    target.rlSite = null;
    target.tv_point_name = null;
    target.ivSiteShow = null;
    target.llSiteInfo = null;
    target.tv_point_time = null;
    target.view_tag_line = null;
    target.view_line_bottom = null;
    target.rcvDynamicContent = null;
    target.rcvDynamicImage = null;
    target.tvImageNum = null;
    target.imgAddSite = null;
    target.llImageNumSite = null;
    target.rlImgSite = null;
    target.llAddImageSite = null;
    target.etSiteDescription = null;
    target.ivVideoAddSite = null;
    target.ivVideoPlay = null;
    target.tvAddVideoNum = null;
    target.ivDeleteVideo = null;
    target.llAddVideoSite = null;
    target.llVideoNumSite = null;
    target.rlVideoSite = null;
    target.tv_image_name = null;
    target.rlVideoDo = null;
    target.iv_video_play_do = null;
    target.iv_delete_video_do = null;
    target.iv_video_add_do = null;
    target.tv_add_video_num_do = null;
    target.llVideoNumDo = null;
    target.etDoContent = null;
    target.tv_image_num_do = null;
    target.imgAddDo = null;
    target.llImageNumDo = null;
    target.rlImgDo = null;
    target.llAddImageDo = null;
    target.llAddVideoDo = null;
    target.btnCommit = null;
    target.tv_site_fj_ms = null;
    target.tv_do_fj_ms = null;
    target.rlBottom = null;

    // Detaching listeners releases the anonymous objects that reference the activity; the holder
    // fields are then dropped.
    rlSiteClickView.setOnClickListener(null);
    rlSiteClickView = null;
    rlVideoSiteClickView.setOnClickListener(null);
    rlVideoSiteClickView = null;
    rlVideoDoClickView.setOnClickListener(null);
    rlVideoDoClickView = null;
  }
}
