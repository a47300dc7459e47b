/*
 * Looks up the department-initial and department-name text views of a plan row and stores them in
 * the holder. unbind nulls both so the holder drops the views.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INCompanyPlanListAdapter$Holder_ViewBinding implements Unbinder {
  private INCompanyPlanListAdapter.Holder holder;

  @UiThread
  public INCompanyPlanListAdapter$Holder_ViewBinding(INCompanyPlanListAdapter.Holder holder,
      View source) {
    this.holder = holder;
    // A missing id, or a view that is not a TextView, makes this lookup throw.
    holder.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    holder.tv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INCompanyPlanListAdapter.Holder holder = this.holder;
    if (holder == null) {
      // Hit on a repeated unbind, since the first call cleared the holder.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.tv_first = null;
    holder.tv_dept_name = null;
  }
}
