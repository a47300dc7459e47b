/*
 * Attaches INErrorListActivity's views and its onViewClicked handler to the views found under a
 * root view, and detaches them again. The constructor fills the activity's view fields from the
 * root and gives each of the three clickable text views a listener that forwards to onViewClicked.
 * It keeps those three views so that unbind can remove their listeners and null every field;
 * unbind may run only once.
 */
package com.lordevo.inspection.ui.inspection.in_error.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only until unbind, which nulls target to mark the bindings as cleared.
 */
public class INErrorListActivity_ViewBinding implements Unbinder {
  private INErrorListActivity target;

  /**
   * Kept only so that unbind can remove the click listeners it attached.
   */
  private View statusView;
  private View startTimeView;
  private View endTimeView;

  @UiThread
  public INErrorListActivity_ViewBinding(INErrorListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INErrorListActivity_ViewBinding(final INErrorListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and the method where one exists, for the error
    // raised when the required view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener drops clicks that follow too quickly on another, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INErrorListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvStatus = null;
    target.tv_title = null;
    target.rcvList = null;
    target.refreshlayout = null;

    // The listeners are removed so the views no longer hold the anonymous listeners that reference
    // the activity.
    statusView.setOnClickListener(null);
    statusView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
