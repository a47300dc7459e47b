/*
 * Connects the toolbar, list, refresh layout and no-data panel of a SendSMSDetailActivity to its
 * fields by view id, and sets those fields back to null on unbind. Binding happens once, in the
 * constructor. unbind may run only once.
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

public class SendSMSDetailActivity_ViewBinding implements Unbinder {
  private SendSMSDetailActivity target;

  @UiThread
  public SendSMSDetailActivity_ViewBinding(SendSMSDetailActivity target) {
    // Without an explicit root, views are found under the activity window's decor view, which
    // requires the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendSMSDetailActivity_ViewBinding(SendSMSDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSMSDetailActivity target = this.target;
    // Calling unbind again finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvList = null;
    target.refreshlayout = null;
    target.ll_no_data = null;
  }
}
