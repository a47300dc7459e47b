/*
 * Connects one compact device row holder to its layout. The constructor finds the name text and
 * the bottom divider by id and stores them, and unbind clears both. A missing id makes the
 * constructor throw.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceListCAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceListCAdapter.Holder target;

  @UiThread
  public DeviceListCAdapter$Holder_ViewBinding(DeviceListCAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListCAdapter.Holder target = this.target;
    // A repeated unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.view_line_bottom = null;
  }
}
