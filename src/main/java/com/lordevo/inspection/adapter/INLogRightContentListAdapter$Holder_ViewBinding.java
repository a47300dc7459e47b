/*
 * Looks up a row's nested RecyclerView when its holder binds, and clears it on unbind.
 */
package com.lordevo.inspection.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

/**
 * Finds each view of a INLogRightContentListAdapter.Holder by id and drops the references on unbind.
 */
public class INLogRightContentListAdapter$Holder_ViewBinding implements Unbinder {
  private INLogRightContentListAdapter.Holder target;

  @UiThread
  public INLogRightContentListAdapter$Holder_ViewBinding(INLogRightContentListAdapter.Holder target, View source) {
    this.target = target;

    // Throws, naming field 'rcv_list', if the layout lacks this id or the view is not a
    // RecyclerView.
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INLogRightContentListAdapter.Holder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
  }
}
