/*
 * Looks up the row's name text and divider views in the inflated row and stores them in the
 * holder's fields. unbind later nulls those fields so the holder stops referencing the views.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INAfterPlanListChildAdapter$Holder_ViewBinding implements Unbinder {
  private INAfterPlanListChildAdapter.Holder holder;

  @UiThread
  public INAfterPlanListChildAdapter$Holder_ViewBinding(INAfterPlanListChildAdapter.Holder holder,
      View source) {
    this.holder = holder;
    // Throws if the row layout has no view with this id, so a renamed id fails when the holder is
    // built.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INAfterPlanListChildAdapter.Holder holder = this.holder;
    if (holder == null) {
      // A second unbind call lands here, because the first one nulled the holder reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.tv_name = null;
    holder.view_line = null;
  }
}
