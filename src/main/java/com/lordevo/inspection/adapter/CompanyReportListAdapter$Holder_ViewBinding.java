/*
 * Connects a CompanyReportListAdapter.Holder to the six TextViews in its row view, and later lets
 * go of them. The constructor fills each holder field by looking it up by id in the row. unbind
 * nulls those fields and its own target, so it can run only once per binding.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class CompanyReportListAdapter$Holder_ViewBinding implements Unbinder {
  private CompanyReportListAdapter.Holder target;

  /**
   * Each lookup throws an exception naming the field if the row has no view with that id or the
   * view is not a TextView, so the row layout must contain all six.
   */
  @UiThread
  public CompanyReportListAdapter$Holder_ViewBinding(CompanyReportListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_alert_type = Utils.findRequiredViewAsType(source, R.id.tv_alert_type, "field 'tv_alert_type'", TextView.class);
    target.tv_start_info = Utils.findRequiredViewAsType(source, R.id.tv_start_info, "field 'tv_start_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyReportListAdapter.Holder target = this.target;
    // The first unbind clears target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_info = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_alert_type = null;
    target.tv_start_info = null;
  }
}
