/*
 * Fills the tv_name field of WorkShopDeviceAdapter.Holder from a row view and clears it on unbind,
 * which may run only once per binding.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class WorkShopDeviceAdapter$Holder_ViewBinding implements Unbinder {
  private WorkShopDeviceAdapter.Holder holder;

  @UiThread
  public WorkShopDeviceAdapter$Holder_ViewBinding(WorkShopDeviceAdapter.Holder holder,
      View view) {
    this.holder = holder;
    // Throws if the row lacks a TextView with this id, naming the field in the message.
    holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkShopDeviceAdapter.Holder holder = this.holder;
    // A second unbind throws because the holder reference was already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
  }
}
