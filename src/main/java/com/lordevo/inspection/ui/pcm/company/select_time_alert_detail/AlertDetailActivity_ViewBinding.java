/*
 * Connects each view field of AlertDetailActivity to the view with the matching id under a root
 * view, and sets them all back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is a required one, so a view that is missing or of
 * the wrong type stops binding with an error that names the field. A binding can be unbound only
 * once.
 */
package com.lordevo.inspection.ui.pcm.company.select_time_alert_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AlertDetailActivity_ViewBinding implements Unbinder {
  private AlertDetailActivity target;

  @UiThread
  public AlertDetailActivity_ViewBinding(AlertDetailActivity target) {
    // Uses the whole window's decor view as the root, so every id is looked up across the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertDetailActivity_ViewBinding(AlertDetailActivity target, View source) {
    this.target = target;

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
    target.tv_end_txt = Utils.findRequiredViewAsType(source, R.id.tv_end_txt, "field 'tv_end_txt'", TextView.class);
    target.ll_wxyd = Utils.findRequiredViewAsType(source, R.id.ll_wxyd, "field 'll_wxyd'", LinearLayout.class);
    // Looked up without a type, because the field is declared as a plain View.
    target.view_err_sd = Utils.findRequiredView(source, R.id.view_err_sd, "field 'view_err_sd'");
    target.rcv_content = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcv_content'", RecyclerView.class);
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chartBar'", HorizontalBarChart.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding keeps no reference to
    // the activity afterwards.
    this.target = null;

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
    target.tv_end_txt = null;
    target.ll_wxyd = null;
    target.view_err_sd = null;
    target.rcv_content = null;
    target.chartBar = null;
    target.refreshlayout = null;
  }
}
