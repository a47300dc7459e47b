/*
 * Looks up the file-name view of a catalog file row when its holder binds, and clears it on
 * unbind.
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
 * Finds each view of a ProjectCatalogChildItemListAdapter.Holder by id and drops the references on unbind.
 */
public class ProjectCatalogChildItemListAdapter$Holder_ViewBinding implements Unbinder {
  private ProjectCatalogChildItemListAdapter.Holder target;

  @UiThread
  public ProjectCatalogChildItemListAdapter$Holder_ViewBinding(ProjectCatalogChildItemListAdapter.Holder target, View source) {
    this.target = target;

    // Throws, naming field 'tv_name', if the layout has no such id or the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCatalogChildItemListAdapter.Holder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
