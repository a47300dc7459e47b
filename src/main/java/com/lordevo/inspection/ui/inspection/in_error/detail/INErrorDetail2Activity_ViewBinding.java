/*
 * Connects INErrorDetail2Activity to its layout. The second constructor looks up every required
 * view by id under source, casts it to its field's type and stores it on the activity. It then
 * gives the site header, the handling video tile and the site video tile debounced click
 * listeners, all forwarding to target.onViewClicked. unbind undoes this and may run only once per
 * binding. Because the fields are written directly on target, they cannot be private in the
 * activity.
 */
package com.lordevo.inspection.ui.inspection.in_error.detail;

import android.view.View;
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

/**
 * Binds INErrorDetail2Activity's views and click targets.
 */
public class INErrorDetail2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private INErrorDetail2Activity target;

  /**
   * Kept only so unbind can remove the listeners set here. The same views are also stored on the
   * activity as rlSite, rl_video_do and rlVideoSite.
   */
  private View rlSiteClickView;
  private View rlVideoDoClickView;
  private View rlVideoSiteClickView;

  /**
   * Convenience form that searches the whole window from its decor view. It must run after the
   * activity has set its content view, or the required lookups below fail.
   */
  @UiThread
  public INErrorDetail2Activity_ViewBinding(INErrorDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INErrorDetail2Activity_ViewBinding(final INErrorDetail2Activity target, View source) {
    this.target = target;

    // Temporary holder reused for each click target.
    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
    // absent or the view has another class. A layout mismatch therefore surfaces at bind time, not
    // as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.tvPointStatus = Utils.findRequiredViewAsType(source, R.id.tv_point_status, "field 'tvPointStatus'", TextView.class);
    target.tvPointTime = Utils.findRequiredViewAsType(source, R.id.tv_point_time, "field 'tvPointTime'", TextView.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'tvDepName'", TextView.class);
    target.rcvDynamicContent = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcvDynamicContent'", RecyclerView.class);
    target.rcvDynamicImage = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcvDynamicImage'", RecyclerView.class);
    target.tvSiteFjMs = Utils.findRequiredViewAsType(source, R.id.tv_site_fj_ms, "field 'tvSiteFjMs'", TextView.class);
    target.rlImgSite = Utils.findRequiredViewAsType(source, R.id.rl_img_site, "field 'rlImgSite'", RelativeLayout.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.llAddImageSite = Utils.findRequiredViewAsType(source, R.id.ll_add_image_site, "field 'llAddImageSite'", LinearLayout.class);
    target.llVideoNumSite = Utils.findRequiredViewAsType(source, R.id.ll_video_num_site, "field 'llVideoNumSite'", LinearLayout.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    target.tvAddVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num, "field 'tvAddVideoNum'", TextView.class);
    target.etSiteDescription = Utils.findRequiredViewAsType(source, R.id.et_site_description, "field 'etSiteDescription'", EditText.class);
    target.rlImgDo = Utils.findRequiredViewAsType(source, R.id.rl_img_do, "field 'rlImgDo'", RelativeLayout.class);
    target.llAddImageDo = Utils.findRequiredViewAsType(source, R.id.ll_add_image_do, "field 'llAddImageDo'", LinearLayout.class);
    target.tv_image_num_do = Utils.findRequiredViewAsType(source, R.id.tv_image_num_do, "field 'tv_image_num_do'", TextView.class);
    target.ll_image_num_do = Utils.findRequiredViewAsType(source, R.id.ll_image_num_do, "field 'll_image_num_do'", LinearLayout.class);
    target.llVideoNumDo = Utils.findRequiredViewAsType(source, R.id.ll_video_num_do, "field 'llVideoNumDo'", LinearLayout.class);
    target.iv_video_play_do = Utils.findRequiredViewAsType(source, R.id.iv_video_play_do, "field 'iv_video_play_do'", ImageView.class);
    target.tv_add_video_num_do = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num_do, "field 'tv_add_video_num_do'", TextView.class);
    target.iv_delete_video_do = Utils.findRequiredViewAsType(source, R.id.iv_delete_video_do, "field 'iv_delete_video_do'", ImageView.class);
    target.etDoContent = Utils.findRequiredViewAsType(source, R.id.et_do_content, "field 'etDoContent'", EditText.class);
    target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
    target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    target.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
    target.view_dep_line = Utils.findRequiredViewAsType(source, R.id.view_dep_line, "field 'view_dep_line'", View.class);
    target.llDep = Utils.findRequiredViewAsType(source, R.id.ll_dep, "field 'llDep'", LinearLayout.class);
    target.llOkTimeU = Utils.findRequiredViewAsType(source, R.id.ll_ok_time_u, "field 'llOkTimeU'", LinearLayout.class);
    target.ll_add_video_do = Utils.findRequiredViewAsType(source, R.id.ll_add_video_do, "field 'll_add_video_do'", LinearLayout.class);
    target.tvDoFjMs = Utils.findRequiredViewAsType(source, R.id.tv_do_fj_ms, "field 'tvDoFjMs'", TextView.class);
    target.ivVideoAddSite = Utils.findRequiredViewAsType(source, R.id.iv_video_add_site, "field 'ivVideoAddSite'", ImageView.class);
    target.iv_video_add_do = Utils.findRequiredViewAsType(source, R.id.iv_video_add_do, "field 'iv_video_add_do'", ImageView.class);
    target.llAddVideoSite = Utils.findRequiredViewAsType(source, R.id.ll_add_video_site, "field 'llAddVideoSite'", LinearLayout.class);
    target.tv_do_user = Utils.findRequiredViewAsType(source, R.id.tv_do_user, "field 'tv_do_user'", TextView.class);
    target.tv_do_time = Utils.findRequiredViewAsType(source, R.id.tv_do_time, "field 'tv_do_time'", TextView.class);
    target.tv_err_time = Utils.findRequiredViewAsType(source, R.id.tv_err_time, "field 'tv_err_time'", TextView.class);
    // rl_site, rl_video_site and rl_video_do are each bound twice: once as a typed field here and
    // once below as a click target. Both lookups return the same view.
    target.rlSite = Utils.findRequiredViewAsType(source, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    target.rlVideoSite = Utils.findRequiredViewAsType(source, R.id.rl_video_site, "field 'rlVideoSite'", RelativeLayout.class);
    target.rl_video_do = Utils.findRequiredViewAsType(source, R.id.rl_video_do, "field 'rl_video_do'", RelativeLayout.class);
    target.ll_do_info = Utils.findRequiredViewAsType(source, R.id.ll_do_info, "field 'll_do_info'", LinearLayout.class);
    target.tv_do_content = Utils.findRequiredViewAsType(source, R.id.tv_do_content, "field 'tv_do_content'", TextView.class);
    target.tv_xj_user_name = Utils.findRequiredViewAsType(source, R.id.tv_xj_user_name, "field 'tv_xj_user_name'", TextView.class);
    target.ll_do_body = Utils.findRequiredViewAsType(source, R.id.ll_do_body, "field 'll_do_body'", LinearLayout.class);
    target.ll_do_content = Utils.findRequiredViewAsType(source, R.id.ll_do_content, "field 'll_do_content'", LinearLayout.class);
    target.ll_err_content_body = Utils.findRequiredViewAsType(source, R.id.ll_err_content_body, "field 'll_err_content_body'", LinearLayout.class);
    target.tvPointBz = Utils.findRequiredViewAsType(source, R.id.tv_point_bz, "field 'tvPointBz'", TextView.class);
    // findRequiredView skips the cast because a click target needs nothing beyond
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.rl_site, "method 'onViewClicked'");
    rlSiteClickView = view;
    // Butterknife's debouncing listener ignores any tap, on any debounced view, that arrives
    // before the main thread runs the re-enable posted by the previous tap. A fast double tap
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that one handler can tell the three targets apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    // Handling-section video tile, forwarded the same way as the site header.
    view = Utils.findRequiredView(source, R.id.rl_video_do, "method 'onViewClicked'");
    rlVideoDoClickView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    INErrorDetail2Activity target = this.target;
    // A second call finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order. A field added to
    // the constructor needs a matching line here, or the activity keeps that view after unbind.
    target.toolbar = null;
    target.tvPointName = null;
    target.tvPointStatus = null;
    target.tvPointTime = null;
    target.tvDepName = null;
    target.rcvDynamicContent = null;
    target.rcvDynamicImage = null;
    target.tvSiteFjMs = null;
    target.rlImgSite = null;
    target.ivVideoPlay = null;
    target.llAddImageSite = null;
    target.llVideoNumSite = null;
    target.tvImageNum = null;
    target.tvAddVideoNum = null;
    target.etSiteDescription = null;
    target.rlImgDo = null;
    target.llAddImageDo = null;
    target.tv_image_num_do = null;
    target.ll_image_num_do = null;
    target.llVideoNumDo = null;
    target.iv_video_play_do = null;
    target.tv_add_video_num_do = null;
    target.iv_delete_video_do = null;
    target.etDoContent = null;
    target.llSiteInfo = null;
    target.ivDeleteVideo = null;
    target.ivSiteShow = null;
    target.view_dep_line = null;
    target.llDep = null;
    target.llOkTimeU = null;
    target.ll_add_video_do = null;
    target.tvDoFjMs = null;
    target.ivVideoAddSite = null;
    target.iv_video_add_do = null;
    target.llAddVideoSite = null;
    target.tv_do_user = null;
    target.tv_do_time = null;
    target.tv_err_time = null;
    target.rlSite = null;
    target.rlVideoSite = null;
    target.rl_video_do = null;
    target.ll_do_info = null;
    target.tv_do_content = null;
    target.tv_xj_user_name = null;
    target.ll_do_body = null;
    target.ll_do_content = null;
    target.ll_err_content_body = null;
    target.tvPointBz = null;

    // Removing each listener drops the anonymous objects that capture target, so the views no
    // longer reach the activity. The holders are nulled afterwards.
    rlSiteClickView.setOnClickListener(null);
    rlSiteClickView = null;
    rlVideoDoClickView.setOnClickListener(null);
    rlVideoDoClickView = null;
    rlVideoSiteClickView.setOnClickListener(null);
    rlVideoSiteClickView = null;
  }
}
