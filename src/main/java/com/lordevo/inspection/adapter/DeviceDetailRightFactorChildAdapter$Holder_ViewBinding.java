/*
 * Finds the value text view in a DeviceDetailRightFactorChildAdapter cell and stores it in the
 * holder. unbind releases it and can be called only once.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceDetailRightFactorChildAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceDetailRightFactorChildAdapter.Holder target;

  @UiThread
  public DeviceDetailRightFactorChildAdapter$Holder_ViewBinding(
      DeviceDetailRightFactorChildAdapter.Holder target, View source) {
    this.target = target;

    // Throws if tv_value is missing or is not a TextView, and names the field in the message.
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailRightFactorChildAdapter.Holder target = this.target;
    // After the first unbind, target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
  }
}
