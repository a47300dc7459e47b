/*
 * Connects a device row holder's name text, its "no factor" text and its nested list to the views
 * of the inflated row, and clears all three on unbind.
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

public class RealtimeDataDeviceListAdapter$Holder_ViewBinding implements Unbinder {
  private RealtimeDataDeviceListAdapter.Holder target;

  @UiThread
  public RealtimeDataDeviceListAdapter$Holder_ViewBinding(RealtimeDataDeviceListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no_factor = Utils.findRequiredViewAsType(source, R.id.tv_no_factor, "field 'tv_no_factor'", TextView.class);
    // This nested list receives its layout manager and adapter later, in the adapter's bind step.
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeDataDeviceListAdapter.Holder target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_no_factor = null;
    target.rcv_list = null;
  }
}
