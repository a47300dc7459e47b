/*
 * Binds DeviceDetail3Activity's annotated fields to views in a given root view, and forwards
 * clicks on tv_time and tv_power_day to onViewClicked. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it to the activity. It keeps the two clickable
 * views so unbind can detach their listeners. unbind clears every bound field, drops the target
 * reference, and throws if it is called a second time.
 */
package com.lordevo.inspection.ui.pcm.company.device_detail;

import android.view.View;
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
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;
import com.github.mikephil.charting.charts.LineChart;

public class DeviceDetail3Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DeviceDetail3Activity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View tvPowerDayView;

  private View tvTimeView;

  @UiThread
  public DeviceDetail3Activity_ViewBinding(DeviceDetail3Activity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetail3Activity_ViewBinding(final DeviceDetail3Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout must contain all these ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // The view is found once and then used three ways: cast into the field, stored for unbind, and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, on top
    // of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
    target.rcv_data_collect = Utils.findRequiredViewAsType(source, R.id.rcv_data_collect, "field 'rcv_data_collect'", RecyclerView.class);
    target.rcv_top = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcv_top'", RecyclerView.class);
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
    target.rl_real_content = Utils.findRequiredViewAsType(source, R.id.rl_real_content, "field 'rl_real_content'", RelativeLayout.class);
    target.chart_power_history = Utils.findRequiredViewAsType(source, R.id.chart_power_history, "field 'chart_power_history'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_power_day, "field 'tvPowerDay' and method 'onViewClicked'");
    target.tvPowerDay = Utils.castView(view, R.id.tv_power_day, "field 'tvPowerDay'", TextView.class);
    tvPowerDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ll_no_real_data = Utils.findRequiredViewAsType(source, R.id.ll_no_real_data, "field 'll_no_real_data'", LinearLayout.class);
    target.ll_real_data = Utils.findRequiredViewAsType(source, R.id.ll_real_data, "field 'll_real_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetail3Activity target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDeviceName = null;
    target.tvTime = null;
    target.rcvRight = null;
    target.horizontalScrollview = null;
    target.rcv_data_collect = null;
    target.rcv_top = null;
    target.rcvLeft = null;
    target.rlLeft = null;
    target.rl_real_content = null;
    target.chart_power_history = null;
    target.tvPowerDay = null;
    target.tvStatus = null;
    target.ll_no_real_data = null;
    target.ll_real_data = null;

    // The listeners are removed so these views no longer hold the activity through the anonymous
    // click handlers.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvPowerDayView.setOnClickListener(null);
    tvPowerDayView = null;
  }
}
