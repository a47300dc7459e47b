/*
 * Connects an INPlanDetailAdapter.Holder to the views of its row. The constructor looks up each
 * bound field by resource id inside the source view and stores it on the holder. unbind later
 * clears those same fields, and it can do so only once.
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

public class INPlanDetailAdapter$Holder_ViewBinding implements Unbinder {
  private INPlanDetailAdapter.Holder target;

  @UiThread
  public INPlanDetailAdapter$Holder_ViewBinding(INPlanDetailAdapter.Holder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row or the view has another type,
    // so the row layout must contain all five ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_plan_num = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tv_plan_num'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.v_b = Utils.findRequiredView(source, R.id.v_b, "field 'v_b'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlanDetailAdapter.Holder target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_plan_num = null;
    target.tv_no_data = null;
    target.rcv_list = null;
    target.v_b = null;
  }
}
