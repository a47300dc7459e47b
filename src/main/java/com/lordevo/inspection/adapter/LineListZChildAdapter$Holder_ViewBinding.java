/*
 * Finds the step name text, the status text and the nested device list of a
 * LineListZChildAdapter.Holder in its row view. Unbind nulls all three fields and its own target,
 * so a second unbind throws IllegalStateException.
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

public class LineListZChildAdapter$Holder_ViewBinding implements Unbinder {
  private LineListZChildAdapter.Holder target;

  @UiThread
  public LineListZChildAdapter$Holder_ViewBinding(LineListZChildAdapter.Holder target, View source) {
    this.target = target;

    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // rcv_device must be a RecyclerView, since the adapter sets a layout manager and a
    // DeviceListZAdapter on it. A missing or wrong-typed view makes this constructor throw.
    target.rcv_device = Utils.findRequiredViewAsType(source, R.id.rcv_device, "field 'rcv_device'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListZChildAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step = null;
    target.tv_status = null;
    target.rcv_device = null;
  }
}
