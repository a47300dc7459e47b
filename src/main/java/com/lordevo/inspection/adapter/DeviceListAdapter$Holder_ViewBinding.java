/*
 * Connects one device-list row holder to its inflated layout. The constructor finds the name text,
 * two images and the nested list by id and stores them in the holder, and unbind clears them. A
 * missing id, or a view of another type, makes the constructor throw.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a null here means the bindings are already gone.
   */
  private DeviceListAdapter.Holder target;

  @UiThread
  public DeviceListAdapter$Holder_ViewBinding(DeviceListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_up_down = Utils.findRequiredViewAsType(source, R.id.iv_up_down, "field 'iv_up_down'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.rcv_child_two = Utils.findRequiredViewAsType(source, R.id.rcv_child_two, "field 'rcv_child_two'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.Holder target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_up_down = null;
    target.iv_pic = null;
    target.rcv_child_two = null;
  }
}
