/*
 * Binds the name-row holder to its layout: the constructor stores the row's required TextView on
 * the holder, and unbind clears it and the target, throwing on any second call.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INRightPersonNameChildListAdapter$Holder_ViewBinding implements Unbinder {
  private INRightPersonNameChildListAdapter.Holder target;

  @UiThread
  public INRightPersonNameChildListAdapter$Holder_ViewBinding(INRightPersonNameChildListAdapter.Holder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row lacks this id or the view is not a
    // TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INRightPersonNameChildListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
