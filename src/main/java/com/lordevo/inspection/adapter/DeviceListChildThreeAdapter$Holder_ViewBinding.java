/*
 * Connects one child row holder of the nested device list to its layout. The constructor finds the
 * name text and the image by id and stores them, and unbind clears both fields. A missing id, or a
 * view of the wrong type, makes the constructor throw.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceListChildThreeAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceListChildThreeAdapter.Holder target;

  @UiThread
  public DeviceListChildThreeAdapter$Holder_ViewBinding(DeviceListChildThreeAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListChildThreeAdapter.Holder target = this.target;
    // A repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_pic = null;
  }
}
