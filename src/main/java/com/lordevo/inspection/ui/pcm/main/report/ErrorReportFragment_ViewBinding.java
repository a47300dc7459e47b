/*
 * Attaches six views of the report-list layout to an ErrorReportFragment and sends taps on the
 * status, line, start-date and end-date rows to its onViewClicked, which lists the same four ids
 * in its @OnClick annotation. unbind clears the fragment fields and detaches the four listeners,
 * and a second call to it throws.
 */
package com.lordevo.inspection.ui.pcm.main.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ErrorReportFragment_ViewBinding implements Unbinder {
  private ErrorReportFragment target;

  /**
   * The four clickable rows have no fragment field, and these references exist only so unbind can
   * remove their listeners.
   */
  private View typeSelectView;

  private View lineSelectView;

  private View startTimeView;

  private View endTimeView;

  @UiThread
  public ErrorReportFragment_ViewBinding(final ErrorReportFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids, or holding a different widget
    // type, makes construction throw with the quoted field name.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_sc_type, "method 'onViewClicked'");
    typeSelectView = view;
    // The debouncing listener lets one click through and drops others that arrive before it
    // re-enables, so a quick double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_line_name, "method 'onViewClicked'");
    lineSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_start, "method 'onViewClicked'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_end, "method 'onViewClicked'");
    endTimeView = view;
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
    // Clearing this.target first makes a repeated unbind fail on the null check instead of running
    // twice.
    ErrorReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.refreshlayout = null;
    target.tvType = null;
    target.tvLineName = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;

    typeSelectView.setOnClickListener(null);
    typeSelectView = null;
    lineSelectView.setOnClickListener(null);
    lineSelectView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
