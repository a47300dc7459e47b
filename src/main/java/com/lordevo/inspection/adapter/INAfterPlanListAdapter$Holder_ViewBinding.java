/*
 * Binds a holder of the plan list to the plan-name text view and the nested RecyclerView of one
 * row, and clears both holder fields in unbind. A second unbind throws, since the target is
 * already null by then.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INAfterPlanListAdapter$Holder_ViewBinding implements Unbinder {
  private INAfterPlanListAdapter.Holder target;

  @UiThread
  public INAfterPlanListAdapter$Holder_ViewBinding(INAfterPlanListAdapter.Holder target, View source
      ) {
    this.target = target;

    target.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    // The nested list must be a RecyclerView, or the lookup throws with the quoted field name.
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INAfterPlanListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what a repeated unbind call detects.
    this.target = null;

    target.tv_plan = null;
    target.rcv_list = null;
  }
}
