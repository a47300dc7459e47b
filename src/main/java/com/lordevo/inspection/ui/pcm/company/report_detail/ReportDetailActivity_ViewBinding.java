/*
 * Wires ReportDetailActivity's view fields to its layout and routes clicks on the start-time row
 * to the activity's onViewClicked. The constructor looks up every view by id inside the given root
 * and assigns it straight into the activity's fields, so it must run after the layout is inflated.
 * unbind later reverses this by nulling those fields and detaching the click listener. The binding
 * holds the target only until unbind, which may be called once.
 */
package com.lordevo.inspection.ui.pcm.company.report_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  /**
   * Kept only so unbind can remove the listener installed on the start-time row.
   */
  private View timeStartView;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field from its description string, if
    // the id is missing or the view has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_err_sd = Utils.findRequiredViewAsType(source, R.id.tv_err_sd, "field 'tv_err_sd'", TextView.class);
    // view_err_sd is bound without a type cast, so any View subclass satisfies it.
    target.view_err_sd = Utils.findRequiredView(source, R.id.view_err_sd, "field 'view_err_sd'");
    target.rcv_content = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcv_content'", RecyclerView.class);
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chartBar'", HorizontalBarChart.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tv_sc_content = Utils.findRequiredViewAsType(source, R.id.tv_sc_content, "field 'tv_sc_content'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_sc_type = Utils.findRequiredViewAsType(source, R.id.tv_sc_type, "field 'tv_sc_type'", TextView.class);
    target.ll_sc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'll_sc'", LinearLayout.class);
    target.et_err_content = Utils.findRequiredViewAsType(source, R.id.et_err_content, "field 'et_err_content'", EditText.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    // The description names the method, so a missing row reports which click handler could not be
    // bound.
    View view = Utils.findRequiredView(source, R.id.rl_time_start, "method 'onViewClicked'");
    timeStartView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a quick double tap reaches onViewClicked once.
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
    ReportDetailActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field makes the activity drop its view references, so later access sees null
    // instead of detached views.
    target.tvName = null;
    target.toolbar = null;
    target.tvStatus = null;
    target.tvIndustry = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvLineName = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_err_sd = null;
    target.view_err_sd = null;
    target.rcv_content = null;
    target.chartBar = null;
    target.refreshlayout = null;
    target.tv_sc_content = null;
    target.tv_type = null;
    target.tv_sc_type = null;
    target.ll_sc = null;
    target.et_err_content = null;
    target.video_player = null;
    target.rcvImage = null;
    target.llFile = null;
    target.tvTimeStart = null;

    // The anonymous listener captures target, so it is removed before the view reference is
    // released.
    timeStartView.setOnClickListener(null);
    timeStartView = null;
  }
}
