/*
 * Attaches the views of an inflated home-screen layout to a CompanyHomeFragment and routes taps on
 * twelve of them to the fragment's single onViewClicked method. The constructor looks up each id
 * in the source view, casts it to the declared type and stores it in a package-visible field of
 * the fragment. If an id is absent or has the wrong type, it fails with an exception that names
 * the field. Views that carry a click listener are also kept in this object's own fields, so that
 * unbind can later detach those listeners and null the thirty-two fragment fields once the layout
 * is torn down.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import android.view.View;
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
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CompanyHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. Unbind sets this to null, which is how a second unbind call is
   * detected and rejected.
   */
  private CompanyHomeFragment target;

  /**
   * Each of the twelve View fields holds a view that got a click listener and is kept only so
   * unbind can remove that listener. Nine of them have no matching field on the fragment, so this
   * object holds the only reference to them.
   */
  private View topErrEpbView;

  private View memberInfoView;

  private View ggView;

  private View allDeviceView;

  private View hbErrView;

  private View errNumMonthView;

  private View lineNameView;

  private View hbarTimeDayView;

  private View powerDayView;

  private View errTypeView;

  private View ggCloseView;

  private View ydErrView;

  @UiThread
  public CompanyHomeFragment_ViewBinding(final CompanyHomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string is used only to build the error message when the lookup or the cast fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNumProduce = Utils.findRequiredViewAsType(source, R.id.tv_num_produce, "field 'tvNumProduce'", TextView.class);
    target.tvNumRepair = Utils.findRequiredViewAsType(source, R.id.tv_num_repair, "field 'tvNumRepair'", TextView.class);
    target.tv_hb_err_num = Utils.findRequiredViewAsType(source, R.id.tv_hb_err_num, "field 'tv_hb_err_num'", TextView.class);
    target.tv_yd_err_num = Utils.findRequiredViewAsType(source, R.id.tv_yd_err_num, "field 'tv_yd_err_num'", TextView.class);
    target.tv_total_power = Utils.findRequiredViewAsType(source, R.id.tv_total_power, "field 'tv_total_power'", TextView.class);
    target.tv_err_num_month = Utils.findRequiredViewAsType(source, R.id.tv_err_num_month, "field 'tv_err_num_month'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast separately. The same instance therefore ends up in the fragment field, in
    // topErrEpbView and under the listener.
    view = Utils.findRequiredView(source, R.id.ll_top_err_epb, "field 'll_top_err_epb' and method 'onViewClicked'");
    target.ll_top_err_epb = Utils.castView(view, R.id.ll_top_err_epb, "field 'll_top_err_epb'", LinearLayout.class);
    topErrEpbView = view;
    // DebouncingOnClickListener forwards a click to doClick only when no other debounced click has
    // just been handled, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the tapped view, so that method has to
        // tell the twelve sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.ll_top_err = Utils.findRequiredViewAsType(source, R.id.ll_top_err, "field 'll_top_err'", LinearLayout.class);
    target.ll_wxyd = Utils.findRequiredViewAsType(source, R.id.ll_wxyd, "field 'll_wxyd'", LinearLayout.class);
    target.tv_hb_err_num_epb = Utils.findRequiredViewAsType(source, R.id.tv_hb_err_num_epb, "field 'tv_hb_err_num_epb'", TextView.class);
    target.tv_hbar_time_day = Utils.findRequiredViewAsType(source, R.id.tv_hbar_time_day, "field 'tv_hbar_time_day'", TextView.class);
    target.tv_power_day = Utils.findRequiredViewAsType(source, R.id.tv_power_day, "field 'tv_power_day'", TextView.class);
    target.tv_all_day_num_month = Utils.findRequiredViewAsType(source, R.id.tv_all_day_num_month, "field 'tv_all_day_num_month'", TextView.class);
    target.tv_all_err_num_month = Utils.findRequiredViewAsType(source, R.id.tv_all_err_num_month, "field 'tv_all_err_num_month'", TextView.class);
    target.tv_err_type = Utils.findRequiredViewAsType(source, R.id.tv_err_type, "field 'tv_err_type'", TextView.class);
    target.tv_err_txt = Utils.findRequiredViewAsType(source, R.id.tv_err_txt, "field 'tv_err_txt'", TextView.class);
    target.chart_hbar = Utils.findRequiredViewAsType(source, R.id.chart_hbar, "field 'chart_hbar'", HorizontalBarChart.class);
    target.chart_err_num = Utils.findRequiredViewAsType(source, R.id.chart_err_num, "field 'chart_err_num'", LineChart.class);
    target.chart_power = Utils.findRequiredViewAsType(source, R.id.chart_power, "field 'chart_power'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.iv_member_info, "field 'iv_member_info' and method 'onViewClicked'");
    target.iv_member_info = Utils.castView(view, R.id.iv_member_info, "field 'iv_member_info'", ImageView.class);
    memberInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gg, "field 'rl_gg' and method 'onViewClicked'");
    target.rl_gg = Utils.castView(view, R.id.rl_gg, "field 'rl_gg'", RelativeLayout.class);
    ggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_gg_title = Utils.findRequiredViewAsType(source, R.id.tv_gg_title, "field 'tv_gg_title'", TextView.class);
    target.tv_gg_content = Utils.findRequiredViewAsType(source, R.id.tv_gg_content, "field 'tv_gg_content'", TextView.class);
    // From here on the ids are click targets only. The description names just the method, and
    // afterwards the view is reachable only through this object's field.
    view = Utils.findRequiredView(source, R.id.ll_all_device, "method 'onViewClicked'");
    allDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hb_err, "method 'onViewClicked'");
    hbErrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_err_num_month, "method 'onViewClicked'");
    errNumMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line_name, "method 'onViewClicked'");
    lineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hbar_time_day, "method 'onViewClicked'");
    hbarTimeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_power_day, "method 'onViewClicked'");
    powerDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_err_type, "method 'onViewClicked'");
    errTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon and the banner layout rl_gg both call onViewClicked, and which of them was
    // tapped shows only in the id of the view passed along.
    view = Utils.findRequiredView(source, R.id.iv_gg_close, "method 'onViewClicked'");
    ggCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yd_err, "method 'onViewClicked'");
    ydErrView = view;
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
    // The target is read into a local and the field is cleared before any other work. A repeated
    // call therefore hits the null check and throws instead of clearing twice.
    CompanyHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without keeping those
    // views reachable. Code that touches these fields after unbind sees null.
    target.toolbar = null;
    target.tv_name = null;
    target.refreshlayout = null;
    target.tvStatus = null;
    target.tvIndustry = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvNumProduce = null;
    target.tvNumRepair = null;
    target.tv_hb_err_num = null;
    target.tv_yd_err_num = null;
    target.tv_total_power = null;
    target.tv_err_num_month = null;
    target.tvLineName = null;
    target.ll_top_err_epb = null;
    target.ll_top_err = null;
    target.ll_wxyd = null;
    target.tv_hb_err_num_epb = null;
    target.tv_hbar_time_day = null;
    target.tv_power_day = null;
    target.tv_all_day_num_month = null;
    target.tv_all_err_num_month = null;
    target.tv_err_type = null;
    target.tv_err_txt = null;
    target.chart_hbar = null;
    target.chart_err_num = null;
    target.chart_power = null;
    target.iv_member_info = null;
    target.rl_gg = null;
    target.tv_gg_title = null;
    target.tv_gg_content = null;

    // Listeners are detached through the stored views because nine of them have no fragment field,
    // and each reference is dropped right after.
    topErrEpbView.setOnClickListener(null);
    topErrEpbView = null;
    memberInfoView.setOnClickListener(null);
    memberInfoView = null;
    ggView.setOnClickListener(null);
    ggView = null;
    allDeviceView.setOnClickListener(null);
    allDeviceView = null;
    hbErrView.setOnClickListener(null);
    hbErrView = null;
    errNumMonthView.setOnClickListener(null);
    errNumMonthView = null;
    lineNameView.setOnClickListener(null);
    lineNameView = null;
    hbarTimeDayView.setOnClickListener(null);
    hbarTimeDayView = null;
    powerDayView.setOnClickListener(null);
    powerDayView = null;
    errTypeView.setOnClickListener(null);
    errTypeView = null;
    ggCloseView.setOnClickListener(null);
    ggCloseView = null;
    ydErrView.setOnClickListener(null);
    ydErrView = null;
  }
}
