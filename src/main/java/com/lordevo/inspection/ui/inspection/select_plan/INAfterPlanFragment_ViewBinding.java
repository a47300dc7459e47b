/*
 * Binds the fragment's RecyclerView field to the view with id rcv_list inside the given root view
 * and clears that field again on unbind.
 */
package com.lordevo.inspection.ui.inspection.select_plan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INAfterPlanFragment_ViewBinding implements Unbinder {
  private INAfterPlanFragment target;

  @UiThread
  public INAfterPlanFragment_ViewBinding(INAfterPlanFragment target, View source) {
    this.target = target;

    // Throws if rcv_list is absent from the layout or is not a RecyclerView.
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INAfterPlanFragment target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
  }
}
