/*
 * Binds the fragment's view fields by id from a root view and routes clicks on six filter
 * containers to its onViewClicked through debouncing listeners. The constructor must run before
 * the fragment touches any bound field. unbind undoes both steps and can run only once, since a
 * second call finds no target and throws.
 */
package com.lordevo.inspection.ui.pcm.main.report;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ErrorReport3Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null value marks the bindings as already cleared.
   */
  private ErrorReport3Fragment target;

  /**
   * The clickable containers are kept only so unbind can detach their listeners.
   */
  private View viewScType;

  private View viewYwType;

  private View viewLineName;

  private View viewTime;

  private View viewAlertType;

  private View viewTimeDuration;

  @UiThread
  public ErrorReport3Fragment_ViewBinding(final ErrorReport3Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or has the wrong type, naming the field
    // in the message.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tv_yw_type = Utils.findRequiredViewAsType(source, R.id.tv_yw_type, "field 'tv_yw_type'", TextView.class);
    target.tv_alert_type = Utils.findRequiredViewAsType(source, R.id.tv_alert_type, "field 'tv_alert_type'", TextView.class);
    target.rg_status = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rg_status'", RadioGroup.class);
    target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
    target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
    target.tv_time_duration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'tv_time_duration'", TextView.class);
    // All six containers share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_sc_type, "method 'onViewClicked'");
    viewScType = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not open the
    // same picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yw_type, "method 'onViewClicked'");
    viewYwType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line_name, "method 'onViewClicked'");
    viewLineName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alert_type, "method 'onViewClicked'");
    viewAlertType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_duration, "method 'onViewClicked'");
    viewTimeDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    // The target is read and cleared first, so a repeated call fails at the null check instead of
    // clearing fields again.
    ErrorReport3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.refreshlayout = null;
    target.tvType = null;
    target.tvLineName = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tv_yw_type = null;
    target.tv_alert_type = null;
    target.rg_status = null;
    target.rb_status_1 = null;
    target.rb_status_2 = null;
    target.tv_time_duration = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the fragment.
    viewScType.setOnClickListener(null);
    viewScType = null;
    viewYwType.setOnClickListener(null);
    viewYwType = null;
    viewLineName.setOnClickListener(null);
    viewLineName = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewAlertType.setOnClickListener(null);
    viewAlertType = null;
    viewTimeDuration.setOnClickListener(null);
    viewTimeDuration = null;
  }
}
