/*
 * Connects an INPlanDetailChildAdapter.Holder to its row's title text, no-data text and nested
 * list. Views are looked up by id in the source view, and unbind clears them again, only once.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INPlanDetailChildAdapter$Holder_ViewBinding implements Unbinder {
  private INPlanDetailChildAdapter.Holder target;

  @UiThread
  public INPlanDetailChildAdapter$Holder_ViewBinding(INPlanDetailChildAdapter.Holder target,
      View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the row or the found view has
    // another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_no_pd_c = Utils.findRequiredViewAsType(source, R.id.tv_no_pd_c, "field 'tv_no_pd_c'", TextView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlanDetailChildAdapter.Holder target = this.target;
    // Unbinding twice fails, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_no_pd_c = null;
    target.rcv_list = null;
  }
}
