/*
 * Connects an INPlanRightTopTimeListAdapter.Holder to the single time text of its row. The
 * constructor finds that text by id, and unbind clears it once.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INPlanRightTopTimeListAdapter$Holder_ViewBinding implements Unbinder {
  private INPlanRightTopTimeListAdapter.Holder target;

  @UiThread
  public INPlanRightTopTimeListAdapter$Holder_ViewBinding(
      INPlanRightTopTimeListAdapter.Holder target, View source) {
    this.target = target;

    // The lookup throws if tv_time is missing from the row or is not a TextView.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlanRightTopTimeListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}
