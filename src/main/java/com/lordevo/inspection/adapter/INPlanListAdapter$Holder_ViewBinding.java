/*
 * Connects an INPlanListAdapter.Holder to the name, title and time texts of its row. It looks them
 * up by id in the source view and clears them again in unbind, which may run once.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INPlanListAdapter$Holder_ViewBinding implements Unbinder {
  private INPlanListAdapter.Holder target;

  @UiThread
  public INPlanListAdapter$Holder_ViewBinding(INPlanListAdapter.Holder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlanListAdapter.Holder target = this.target;
    // A repeated unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_title = null;
    target.tv_time = null;
  }
}
