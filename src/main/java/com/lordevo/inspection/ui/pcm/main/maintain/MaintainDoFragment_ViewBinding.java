/*
 * Binds MaintainDoFragment's three view fields to views found under the given root, and clears
 * them again on unbind. Each lookup is required, so a layout without one of these ids fails here
 * instead of leaving a field null.
 */
package com.lordevo.inspection.ui.pcm.main.maintain;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MaintainDoFragment_ViewBinding implements Unbinder {
  private MaintainDoFragment target;

  @UiThread
  public MaintainDoFragment_ViewBinding(MaintainDoFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainDoFragment target = this.target;
    // unbind may run only once. A second call throws because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rcvList = null;
    target.refreshlayout = null;
  }
}
