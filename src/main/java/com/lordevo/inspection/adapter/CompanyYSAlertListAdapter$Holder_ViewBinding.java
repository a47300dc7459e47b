/*
 * Connects a CompanyYSAlertListAdapter.Holder to the three TextViews of its row. The constructor
 * looks each one up by id and fails if a view is missing or is not a TextView. unbind clears those
 * fields and target.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class CompanyYSAlertListAdapter$Holder_ViewBinding implements Unbinder {
  private CompanyYSAlertListAdapter.Holder target;

  @UiThread
  public CompanyYSAlertListAdapter$Holder_ViewBinding(CompanyYSAlertListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_start_info = Utils.findRequiredViewAsType(source, R.id.tv_start_info, "field 'tv_start_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyYSAlertListAdapter.Holder target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;
    target.tv_time = null;
    target.tv_start_info = null;
  }
}
