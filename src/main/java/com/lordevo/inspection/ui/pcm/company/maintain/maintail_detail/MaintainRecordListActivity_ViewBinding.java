/*
 * Wires MaintainRecordListActivity's view fields and click handling to its layout, and undoes that
 * wiring on unbind. The constructor finds the toolbar, list, refresh layout and two text buttons
 * by id and stores them in the activity's package-visible fields. Clicks on both buttons go to the
 * single onViewClicked method, which must tell them apart by view id. unbind nulls every field the
 * constructor set and detaches both listeners.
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

public class MaintainRecordListActivity_ViewBinding implements Unbinder {
  private MaintainRecordListActivity activity;

  private View submitView;

  private View confirmView;

  @UiThread
  public MaintainRecordListActivity_ViewBinding(MaintainRecordListActivity activity) {
    // The search starts from the window's decor view, so the activity's content must already be
    // set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordListActivity activity = this.activity;
    // A second unbind finds activity null and throws, so each binding can be unbound only once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.toolbar = null;
    activity.rcv_list = null;
    activity.refreshlayout = null;
    activity.tv_submit = null;
    activity.tv_confirm = null;

    this.submitView.setOnClickListener(null);
    this.submitView = null;
    this.confirmView.setOnClickListener(null);
    this.confirmView = null;
  }

  @UiThread
  public MaintainRecordListActivity_ViewBinding(final MaintainRecordListActivity activity,
      View source) {
    this.activity = activity;

    View view;
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    activity.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // findRequiredView fails when the id is missing from the layout. The view is also kept in
    // submitView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    activity.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    activity.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }
}
