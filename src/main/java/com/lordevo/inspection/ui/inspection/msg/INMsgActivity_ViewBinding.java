/*
 * Binds the toolbar, refresh layout and message list of an INMsgActivity to its fields, taking
 * them from the window's decor view or from a given root view. unbind nulls those fields and may
 * be called only once.
 */
package com.lordevo.inspection.ui.inspection.msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INMsgActivity_ViewBinding implements Unbinder {
  private INMsgActivity target;

  @UiThread
  public INMsgActivity_ViewBinding(INMsgActivity target) {
    // This form searches the whole window, so it must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INMsgActivity_ViewBinding(INMsgActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or is bound to a view of a different
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INMsgActivity target = this.target;
    // Because target is cleared next, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshlayout = null;
    target.rcv_list = null;
  }
}
