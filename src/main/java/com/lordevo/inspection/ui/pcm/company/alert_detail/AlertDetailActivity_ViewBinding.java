/*
 * Binds the views of an AlertDetailActivity layout into the activity's fields and routes clicks on
 * eleven views to the activity's single onViewClicked(View) method, which has to tell the sources
 * apart by view. The constructor looks up each id under a root view, casts it to the field's
 * declared type, and keeps the clickable views in its own fields. unbind() tears this down: it
 * nulls the bound activity fields, detaches each click listener and drops its own references. A
 * second unbind() call throws.
 */
package com.lordevo.inspection.ui.pcm.company.alert_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.DeviceImageTagLayout;
import com.lordevo.inspection.views.InterceptScrollRelativeLayout;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings through a single
 * unbind() call; one instance stays tied to one activity.
 */
public class AlertDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays set until unbind() runs and is the only marker of whether the
   * bindings are still live, since unbind() checks it for null.
   */
  private AlertDetailActivity activity;

  /**
   * This and the ten View fields below hold the clickable views only so unbind() can clear their
   * listeners; viewImageTagView, btnOkView, changeDetailView and sendSmsDetailView have no
   * matching activity field, so these fields are their only reference.
   */
  private View seeAllContentView;

  private View seeMoreHbrView;

  private View callPhoneYwView;

  private View imgAddView;

  private View deleteVideoView;

  private View videoAddView;

  private View seeAllLineView;

  private View viewImageTagView;

  private View btnOkView;

  private View changeDetailView;

  private View sendSmsDetailView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the window can be found;
   * the activity's content view has to be set before this runs, or the required lookups throw.
   */
  @UiThread
  public AlertDetailActivity_ViewBinding(AlertDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every lookup here is required, so the first id missing
   * under source, or found with the wrong class, aborts construction with an IllegalStateException
   * naming the field from its description string, and fields set before that point are not rolled
   * back.
   */
  @UiThread
  public AlertDetailActivity_ViewBinding(final AlertDetailActivity activity, View source) {
    this.activity = activity;

    // Scratch holder reused for each clickable view: it keeps the uncast View long enough both to
    // cast it into the activity field and to attach the listener.
    View view;
    // Finds the view by id and casts it to the requested class in one step; the quoted text is
    // used only to build the error message if the lookup or cast fails.
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    activity.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    activity.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    activity.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    activity.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    activity.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    activity.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    activity.tv_end_txt = Utils.findRequiredViewAsType(source, R.id.tv_end_txt, "field 'tv_end_txt'", TextView.class);
    // Chart fields are cast to MPAndroidChart classes, so the layout must declare these ids with
    // that class or a subclass.
    activity.chart_hbar_c = Utils.findRequiredViewAsType(source, R.id.chart_hbar_c, "field 'chart_hbar_c'", HorizontalBarChart.class);
    activity.chart_hbar_z = Utils.findRequiredViewAsType(source, R.id.chart_hbar_z, "field 'chart_hbar_z'", HorizontalBarChart.class);
    activity.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    activity.tv_alert_reason = Utils.findRequiredViewAsType(source, R.id.tv_alert_reason, "field 'tv_alert_reason'", TextView.class);
    activity.rbHbar = Utils.findRequiredViewAsType(source, R.id.rb_hbar, "field 'rbHbar'", RadioButton.class);
    activity.rbData = Utils.findRequiredViewAsType(source, R.id.rb_data, "field 'rbData'", RadioButton.class);
    activity.rbImage = Utils.findRequiredViewAsType(source, R.id.rb_image, "field 'rbImage'", RadioButton.class);
    activity.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    activity.rgAlert = Utils.findRequiredViewAsType(source, R.id.rg_alert, "field 'rgAlert'", RadioGroup.class);
    activity.llHbar = Utils.findRequiredViewAsType(source, R.id.ll_hbar, "field 'llHbar'", LinearLayout.class);
    activity.chartAllPower = Utils.findRequiredViewAsType(source, R.id.chart_all_power, "field 'chartAllPower'", LineChart.class);
    activity.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", ViewPager.class);
    activity.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    activity.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    activity.ll_no_image = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'll_no_image'", LinearLayout.class);
    activity.ll_no_video = Utils.findRequiredViewAsType(source, R.id.ll_no_video, "field 'll_no_video'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    activity.view_data = Utils.findRequiredView(source, R.id.view_data, "field 'view_data'");
    // Custom layout classes from the app's views package; a layout that used a plain
    // RelativeLayout here would fail the cast at bind time.
    activity.isrl_hbar = Utils.findRequiredViewAsType(source, R.id.isrl_hbar, "field 'isrl_hbar'", InterceptScrollRelativeLayout.class);
    activity.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    activity.tv_err_content = Utils.findRequiredViewAsType(source, R.id.tv_err_content, "field 'tv_err_content'", TextView.class);
    // Clickable views take two steps: a plain lookup whose description names both the field and
    // the onViewClicked method, then a separate castView on the same object.
    view = Utils.findRequiredView(source, R.id.tv_see_all_content, "field 'tv_see_all_content' and method 'onViewClicked'");
    activity.tv_see_all_content = Utils.castView(view, R.id.tv_see_all_content, "field 'tv_see_all_content'", TextView.class);
    // Kept in the binding's own field because unbind() clears the listener through this reference
    // after the activity field has already been nulled.
    seeAllContentView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being debounced, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener in this constructor forwards to this same method with the clicked
        // view, so the activity has to branch on the view's id.
        activity.onViewClicked(p0);
      }
    });
    activity.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    activity.rcvReportImage = Utils.findRequiredViewAsType(source, R.id.rcv_report_image, "field 'rcvReportImage'", RecyclerView.class);
    activity.tvReportMember = Utils.findRequiredViewAsType(source, R.id.tv_report_member, "field 'tvReportMember'", TextView.class);
    activity.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    activity.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    activity.llNoReport = Utils.findRequiredViewAsType(source, R.id.ll_no_report, "field 'llNoReport'", LinearLayout.class);
    activity.tvYwContent = Utils.findRequiredViewAsType(source, R.id.tv_yw_content, "field 'tvYwContent'", TextView.class);
    activity.rcvYwImage = Utils.findRequiredViewAsType(source, R.id.rcv_yw_image, "field 'rcvYwImage'", RecyclerView.class);
    activity.rcv_yw_audio = Utils.findRequiredViewAsType(source, R.id.rcv_yw_audio, "field 'rcv_yw_audio'", RecyclerView.class);
    activity.tvYwMember = Utils.findRequiredViewAsType(source, R.id.tv_yw_member, "field 'tvYwMember'", TextView.class);
    activity.tvYwTime = Utils.findRequiredViewAsType(source, R.id.tv_yw_time, "field 'tvYwTime'", TextView.class);
    // Same field-plus-click pattern as the see-all-content view, applied to tv_see_more_hbr.
    view = Utils.findRequiredView(source, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr' and method 'onViewClicked'");
    activity.tv_see_more_hbr = Utils.castView(view, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr'", TextView.class);
    seeMoreHbrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.llYw = Utils.findRequiredViewAsType(source, R.id.ll_yw, "field 'llYw'", LinearLayout.class);
    activity.llNoYw = Utils.findRequiredViewAsType(source, R.id.ll_no_yw, "field 'llNoYw'", LinearLayout.class);
    activity.ll_epb = Utils.findRequiredViewAsType(source, R.id.ll_epb, "field 'll_epb'", LinearLayout.class);
    activity.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", DeviceImageTagLayout.class);
    activity.rl_image_tag = Utils.findRequiredViewAsType(source, R.id.rl_image_tag, "field 'rl_image_tag'", RelativeLayout.class);
    // The listener sits on the LinearLayout itself, and the layout must declare this id as a
    // LinearLayout for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.ll_call_phone_yw, "field 'll_call_phone_yw' and method 'onViewClicked'");
    activity.ll_call_phone_yw = Utils.castView(view, R.id.ll_call_phone_yw, "field 'll_call_phone_yw'", LinearLayout.class);
    callPhoneYwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.rl_status8 = Utils.findRequiredViewAsType(source, R.id.rl_status8, "field 'rl_status8'", RelativeLayout.class);
    activity.rl_status1_7 = Utils.findRequiredViewAsType(source, R.id.rl_status1_7, "field 'rl_status1_7'", RelativeLayout.class);
    activity.ll_err_line = Utils.findRequiredViewAsType(source, R.id.ll_err_line, "field 'll_err_line'", ConstraintLayout.class);
    activity.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", MapRelativeLayout.class);
    activity.rcv_warn_review = Utils.findRequiredViewAsType(source, R.id.rcv_warn_review, "field 'rcv_warn_review'", RecyclerView.class);
    activity.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    activity.ll_warn_review = Utils.findRequiredViewAsType(source, R.id.ll_warn_review, "field 'll_warn_review'", LinearLayout.class);
    activity.ivImageAdd = Utils.findRequiredViewAsType(source, R.id.iv_image_add, "field 'ivImageAdd'", ImageView.class);
    activity.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    activity.llImageNum = Utils.findRequiredViewAsType(source, R.id.ll_image_num, "field 'llImageNum'", LinearLayout.class);
    // The image and video add areas are RelativeLayouts that carry the listener, while their inner
    // ImageView and counter views are bound separately as plain fields without clicks.
    view = Utils.findRequiredView(source, R.id.rl_img_add, "field 'rlImgAdd' and method 'onViewClicked'");
    activity.rlImgAdd = Utils.castView(view, R.id.rl_img_add, "field 'rlImgAdd'", RelativeLayout.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    activity.ivVideoAdd = Utils.findRequiredViewAsType(source, R.id.iv_video_add, "field 'ivVideoAdd'", ImageView.class);
    activity.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    activity.tv_ywdw = Utils.findRequiredViewAsType(source, R.id.tv_ywdw, "field 'tv_ywdw'", TextView.class);
    activity.tv_yw_no_audio = Utils.findRequiredViewAsType(source, R.id.tv_yw_no_audio, "field 'tv_yw_no_audio'", TextView.class);
    activity.llVideoNum = Utils.findRequiredViewAsType(source, R.id.ll_video_num, "field 'llVideoNum'", LinearLayout.class);
    activity.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    // The delete icon gets its own listener, separate from the video add area at rl_video_add
    // bound next.
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'ivDeleteVideo' and method 'onViewClicked'");
    activity.ivDeleteVideo = Utils.castView(view, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    deleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_add, "field 'rlVideoAdd' and method 'onViewClicked'");
    activity.rlVideoAdd = Utils.castView(view, R.id.rl_video_add, "field 'rlVideoAdd'", RelativeLayout.class);
    videoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    activity.et_err_content = Utils.findRequiredViewAsType(source, R.id.et_err_content, "field 'et_err_content'", EditText.class);
    // Last view that is both stored on the activity and clickable; the four bindings after it
    // register clicks only.
    view = Utils.findRequiredView(source, R.id.tv_see_all_line, "field 'tv_see_all_line' and method 'onViewClicked'");
    activity.tv_see_all_line = Utils.castView(view, R.id.tv_see_all_line, "field 'tv_see_all_line'", TextView.class);
    seeAllLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Method-only binding: the view is never assigned to an activity field, so the activity can
    // only see it as the argument passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.view_image_tag, "method 'onViewClicked'");
    viewImageTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The OK button likewise exists only as a click source; its reference lives solely in
    // btnOkView.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_detail, "method 'onViewClicked'");
    changeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Final click binding; if this id is absent, construction throws after every earlier field and
    // listener has already been set.
    view = Utils.findRequiredView(source, R.id.tv_send_sms_detail, "method 'onViewClicked'");
    sendSmsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDetailActivity activity = this.activity;
    // A second call finds the field already null and throws, so callers must unbind exactly once
    // per binding.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so this binding drops its activity reference before the field-by-field
    // teardown; the local copy keeps the activity usable below.
    this.activity = null;

    // Nulls the view fields the constructor assigned, in the same order, leaving those activity
    // fields null after this returns.
    activity.tvName = null;
    activity.toolbar = null;
    activity.tvStatus = null;
    activity.tvIndustry = null;
    activity.tvPeople = null;
    activity.tvPhone = null;
    activity.tvAddress = null;
    activity.tvLineName = null;
    activity.tv_start_time = null;
    activity.tv_end_time = null;
    activity.tv_end_txt = null;
    activity.chart_hbar_c = null;
    activity.chart_hbar_z = null;
    activity.refreshlayout = null;
    activity.tv_alert_reason = null;
    activity.rbHbar = null;
    activity.rbData = null;
    activity.rbImage = null;
    activity.rbVideo = null;
    activity.rgAlert = null;
    activity.llHbar = null;
    activity.chartAllPower = null;
    activity.vp_video = null;
    activity.rlImage = null;
    activity.rlVideo = null;
    activity.ll_no_image = null;
    activity.ll_no_video = null;
    activity.view_data = null;
    activity.isrl_hbar = null;
    activity.scroll_view = null;
    activity.tv_err_content = null;
    activity.tv_see_all_content = null;
    activity.tvReportContent = null;
    activity.rcvReportImage = null;
    activity.tvReportMember = null;
    activity.tvReportTime = null;
    activity.llReport = null;
    activity.llNoReport = null;
    activity.tvYwContent = null;
    activity.rcvYwImage = null;
    activity.rcv_yw_audio = null;
    activity.tvYwMember = null;
    activity.tvYwTime = null;
    activity.tv_see_more_hbr = null;
    activity.llYw = null;
    activity.llNoYw = null;
    activity.ll_epb = null;
    activity.ivTag = null;
    activity.rl_image_tag = null;
    activity.ll_call_phone_yw = null;
    activity.rl_status8 = null;
    activity.rl_status1_7 = null;
    activity.ll_err_line = null;
    activity.rlData = null;
    activity.rcv_warn_review = null;
    activity.rl_bottom = null;
    activity.ll_warn_review = null;
    activity.ivImageAdd = null;
    activity.tvImageNum = null;
    activity.llImageNum = null;
    activity.rlImgAdd = null;
    activity.llAddImage = null;
    activity.ivVideoAdd = null;
    activity.tvVideoNum = null;
    activity.tv_ywdw = null;
    activity.tv_yw_no_audio = null;
    activity.llVideoNum = null;
    activity.ivVideoPlay = null;
    activity.ivDeleteVideo = null;
    activity.rlVideoAdd = null;
    activity.llAddVideo = null;
    activity.et_err_content = null;
    activity.tv_see_all_line = null;

    // Detaches the eleven stored listeners, whose anonymous classes capture the activity, then
    // drops each view reference; a completed constructor set all of these fields and nothing else
    // clears them, so they are non-null on this single permitted call.
    seeAllContentView.setOnClickListener(null);
    seeAllContentView = null;
    seeMoreHbrView.setOnClickListener(null);
    seeMoreHbrView = null;
    callPhoneYwView.setOnClickListener(null);
    callPhoneYwView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    deleteVideoView.setOnClickListener(null);
    deleteVideoView = null;
    videoAddView.setOnClickListener(null);
    videoAddView = null;
    seeAllLineView.setOnClickListener(null);
    seeAllLineView = null;
    viewImageTagView.setOnClickListener(null);
    viewImageTagView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    changeDetailView.setOnClickListener(null);
    changeDetailView = null;
    sendSmsDetailView.setOnClickListener(null);
    sendSmsDetailView = null;
  }
}
