/*
 * Connects the toolbar, list, refresh layout and no-data panel of an AlertLineChangeDetailActivity
 * to its fields by view id, and clears those fields on unbind. Binding happens once, in the
 * constructor. unbind may run only once, and it drops the held activity.
 */
package com.lordevo.inspection.ui.pcm.company.alert_detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AlertLineChangeDetailActivity_ViewBinding implements Unbinder {
  private AlertLineChangeDetailActivity target;

  @UiThread
  public AlertLineChangeDetailActivity_ViewBinding(AlertLineChangeDetailActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so its
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertLineChangeDetailActivity_ViewBinding(AlertLineChangeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertLineChangeDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvList = null;
    target.refreshlayout = null;
    target.ll_no_data = null;
  }
}
