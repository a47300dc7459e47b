/*
 * Connects a project-list Holder's name and type text fields to views found in an item layout, and
 * nulls both on unbind. The constructor looks each view up by id within source.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class CompanyProjectListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind.
   */
  private CompanyProjectListAdapter.Holder target;

  @UiThread
  public CompanyProjectListAdapter$Holder_ViewBinding(CompanyProjectListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProjectListAdapter.Holder target = this.target;
    // Throws on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_type = null;
  }
}
