/*
 * Finds the time text view in a DeviceDetailLeftAdapter row and stores it in the holder; unbind
 * clears that reference again and works only once.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceDetailLeftAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceDetailLeftAdapter.Holder target;

  @UiThread
  public DeviceDetailLeftAdapter$Holder_ViewBinding(DeviceDetailLeftAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws if tv_time is missing from source or is not a TextView, naming the field in the
    // message.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailLeftAdapter.Holder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}
