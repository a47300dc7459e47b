/*
 * Finds each view the fragment marks with BindView by its id in the inflated root and stores it in
 * the matching fragment field. unbind clears those fields again.
 */
package com.lordevo.inspection.ui.pcm.main.line_list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ControlLineListFragment_ViewBinding implements Unbinder {
  private ControlLineListFragment target;

  @UiThread
  public ControlLineListFragment_ViewBinding(ControlLineListFragment target, View source) {
    this.target = target;

    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled first, so a second unbind throws instead of clearing twice.
    ControlLineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
    target.ll_content = null;
    target.refreshlayout = null;
  }
}
