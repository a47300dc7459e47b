/*
 * Looks up the day text view of a plan row when its holder binds, and clears it on unbind.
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
 * Finds each view of a INPersonPlanListAdapter.Holder by id and drops the references on unbind.
 */
public class INPersonPlanListAdapter$Holder_ViewBinding implements Unbinder {
  private INPersonPlanListAdapter.Holder target;

  @UiThread
  public INPersonPlanListAdapter$Holder_ViewBinding(INPersonPlanListAdapter.Holder target, View source) {
    this.target = target;

    // Throws, naming field 'tv_time', if the layout lacks this id or the view is not a TextView.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPersonPlanListAdapter.Holder target = this.target;
    // A second unbind throws, as target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}
