/*
 * Looks up the point-name view of a row when its holder binds, and clears it again on unbind.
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
 * Finds each view of a INLogLeftPointListAdapter.Holder by id and drops the references on unbind.
 */
public class INLogLeftPointListAdapter$Holder_ViewBinding implements Unbinder {
  private INLogLeftPointListAdapter.Holder target;

  @UiThread
  public INLogLeftPointListAdapter$Holder_ViewBinding(INLogLeftPointListAdapter.Holder target, View source) {
    this.target = target;

    // Fails with an exception naming field 'tv_name' if the row layout has no view with this id or
    // the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INLogLeftPointListAdapter.Holder target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
