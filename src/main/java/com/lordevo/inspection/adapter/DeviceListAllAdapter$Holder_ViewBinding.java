/*
 * Connects one row holder of the all-devices list to its layout. The constructor finds the name
 * text by id and stores it, and unbind clears it.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceListAllAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceListAllAdapter.Holder target;

  @UiThread
  public DeviceListAllAdapter$Holder_ViewBinding(DeviceListAllAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAllAdapter.Holder target = this.target;
    // Only the first unbind call clears the holder. A repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
