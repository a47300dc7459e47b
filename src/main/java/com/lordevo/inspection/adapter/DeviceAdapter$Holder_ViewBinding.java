/*
 * Holds the view references for one DeviceAdapter row. The constructor finds the name text, the
 * status text, the two nested device lists and their two placeholder texts in the row view, and
 * stores each in the holder. unbind releases them again, and it can run only once.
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

public class DeviceAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceAdapter.Holder target;

  @UiThread
  public DeviceAdapter$Holder_ViewBinding(DeviceAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name is used in that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rcvListC = Utils.findRequiredViewAsType(source, R.id.rcv_list_c, "field 'rcvListC'", RecyclerView.class);
    target.rcvListZ = Utils.findRequiredViewAsType(source, R.id.rcv_list_z, "field 'rcvListZ'", RecyclerView.class);
    target.tv_no_c = Utils.findRequiredViewAsType(source, R.id.tv_no_c, "field 'tv_no_c'", TextView.class);
    target.tv_no_z = Utils.findRequiredViewAsType(source, R.id.tv_no_z, "field 'tv_no_z'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAdapter.Holder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_type = null;
    target.rcvListC = null;
    target.rcvListZ = null;
    target.tv_no_c = null;
    target.tv_no_z = null;
  }
}
