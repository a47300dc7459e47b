/*
 * Connects MaintainRunTimeListActivity's toolbar, refresh layout, list and two date labels to the
 * layout. Taps on either label go to onViewClicked, which picks the start or end date picker by
 * view id. unbind clears the same fields and detaches both listeners. loadingLayout is not touched
 * because the activity builds it itself.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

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

public class MaintainRunTimeListActivity_ViewBinding implements Unbinder {
  private MaintainRunTimeListActivity activity;

  private View startDayView;

  private View endDayView;

  @UiThread
  public MaintainRunTimeListActivity_ViewBinding(MaintainRunTimeListActivity activity) {
    // The search starts from the window's decor view, so setContentView must already have run.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRunTimeListActivity activity = this.activity;
    // Calling unbind twice throws here instead of reaching the nulled views below.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.toolbar = null;
    activity.refreshlayout = null;
    activity.rcv_list = null;
    activity.tv_run_start_day = null;
    activity.tv_run_end_day = null;

    // The listener views are kept in their own fields because the activity's TextView fields are
    // nulled first, yet their listeners still need removing.
    this.startDayView.setOnClickListener(null);
    this.startDayView = null;
    this.endDayView.setOnClickListener(null);
    this.endDayView = null;
  }

  @UiThread
  public MaintainRunTimeListActivity_ViewBinding(final MaintainRunTimeListActivity activity,
      View source) {
    this.activity = activity;

    View view;
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    activity.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_run_start_day, "field 'tv_run_start_day' and method 'onViewClicked'");
    activity.tv_run_start_day = Utils.castView(view, R.id.tv_run_start_day, "field 'tv_run_start_day'", TextView.class);
    startDayView = view;
    // Both labels share one handler, so adding another clickable view needs a new case in
    // onViewClicked as well as a binding here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_run_end_day, "field 'tv_run_end_day' and method 'onViewClicked'");
    activity.tv_run_end_day = Utils.castView(view, R.id.tv_run_end_day, "field 'tv_run_end_day'", TextView.class);
    endDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }
}
