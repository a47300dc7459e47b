/*
 * Finds the nested factor list in a DeviceDetailRight2Adapter row and stores it in the holder.
 * unbind releases it and can run only once.
 */
package com.lordevo.inspection.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceDetailRight2Adapter$Holder_ViewBinding implements Unbinder {
  private DeviceDetailRight2Adapter.Holder target;

  @UiThread
  public DeviceDetailRight2Adapter$Holder_ViewBinding(DeviceDetailRight2Adapter.Holder target,
      View source) {
    this.target = target;

    // Throws if rcv_factor is missing from source or is not a RecyclerView; the message names the
    // field.
    target.rcv_factor = Utils.findRequiredViewAsType(source, R.id.rcv_factor, "field 'rcv_factor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailRight2Adapter.Holder target = this.target;
    // The null check stops a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_factor = null;
  }
}
