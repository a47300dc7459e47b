/*
 * Binds the rcv_child RecyclerView of an INRightContentListAdapter.Holder from its row view and
 * nulls it on unbind. Unbinding twice throws, because the first call clears the target reference.
 */
package com.lordevo.inspection.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INRightContentListAdapter$Holder_ViewBinding implements Unbinder {
  private INRightContentListAdapter.Holder target;

  @UiThread
  public INRightContentListAdapter$Holder_ViewBinding(INRightContentListAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a RecyclerView.
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcv_child'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INRightContentListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_child = null;
  }
}
