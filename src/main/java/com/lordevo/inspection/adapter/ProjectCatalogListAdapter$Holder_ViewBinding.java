/*
 * Connects the two text views of a project-catalog row holder to the views found in its inflated
 * row, and clears them again on unbind.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class ProjectCatalogListAdapter$Holder_ViewBinding implements Unbinder {
  private ProjectCatalogListAdapter.Holder target;

  @UiThread
  public ProjectCatalogListAdapter$Holder_ViewBinding(ProjectCatalogListAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view is not a TextView,
    // so a layout change fails at holder creation.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCatalogListAdapter.Holder target = this.target;
    // A second unbind call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_num = null;
  }
}
