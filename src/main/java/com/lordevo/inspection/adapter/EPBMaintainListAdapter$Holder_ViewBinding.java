/*
 * Connects a holder of the maintenance list to the views of one inflated row. The constructor
 * stores six text views and the company area in the holder's fields, and unbind clears them all
 * again. A second unbind throws, because the target is already null by then.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class EPBMaintainListAdapter$Holder_ViewBinding implements Unbinder {
  private EPBMaintainListAdapter.Holder target;

  @UiThread
  public EPBMaintainListAdapter$Holder_ViewBinding(EPBMaintainListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given class. A layout mismatch therefore fails when the row is created.
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tv_time_desc'", TextView.class);
    // The company area is looked up as a ConstraintLayout. The adapter attaches its own click
    // handler to it.
    target.cl_company = Utils.findRequiredViewAsType(source, R.id.cl_company, "field 'cl_company'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPBMaintainListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder here is what makes any later unbind call fail the null check.
    this.target = null;

    target.tv_position = null;
    target.tv_device_name = null;
    target.tv_run_time = null;
    target.tv_time = null;
    target.tv_company_name = null;
    target.tv_time_desc = null;
    target.cl_company = null;
  }
}
