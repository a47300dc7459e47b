/*
 * Looks up the four text views of a CompanyAdvanceReportListAdapter.Holder in its row and stores
 * them in the holder; unbind clears them and uses up the binding. ButterKnife.bind in the Holder's
 * constructor creates it.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

/**
 * Finds each view of a CompanyAdvanceReportListAdapter.Holder by id and drops the references on unbind.
 */
public class CompanyAdvanceReportListAdapter$Holder_ViewBinding implements Unbinder {
  private CompanyAdvanceReportListAdapter.Holder target;

  @UiThread
  public CompanyAdvanceReportListAdapter$Holder_ViewBinding(CompanyAdvanceReportListAdapter.Holder target, View source) {
    this.target = target;

    // The holder fields must not be private, because they are written directly from here. A
    // missing id, or a view of another type, throws IllegalStateException naming the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAdvanceReportListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_info = null;
    target.tv_date = null;
  }
}
