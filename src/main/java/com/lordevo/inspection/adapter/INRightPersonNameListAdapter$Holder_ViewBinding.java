/*
 * Binds the person-name row holder to its layout: the constructor stores the row's nested
 * RecyclerView on the holder, and unbind clears it and the target, throwing on any second call.
 */
package com.lordevo.inspection.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INRightPersonNameListAdapter$Holder_ViewBinding implements Unbinder {
  private INRightPersonNameListAdapter.Holder target;

  @UiThread
  public INRightPersonNameListAdapter$Holder_ViewBinding(INRightPersonNameListAdapter.Holder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the row lacks this id or the view is not a
    // RecyclerView.
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INRightPersonNameListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
  }
}
