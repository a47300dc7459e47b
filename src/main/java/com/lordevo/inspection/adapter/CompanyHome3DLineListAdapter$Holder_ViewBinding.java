/*
 * Finds the single tv_name TextView of a product line row under source and stores it in the
 * Holder. Butter Knife's lookup throws if the id is missing or the view is not a TextView, and
 * unbind clears the field again.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class CompanyHome3DLineListAdapter$Holder_ViewBinding implements Unbinder {
  private CompanyHome3DLineListAdapter.Holder target;

  @UiThread
  public CompanyHome3DLineListAdapter$Holder_ViewBinding(CompanyHome3DLineListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHome3DLineListAdapter.Holder target = this.target;
    // target is nulled before the field, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
