/*
 * Connects the nested child list of a right-column row holder to the inflated row, and clears it
 * on unbind.
 */
package com.lordevo.inspection.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class RealtimeDataRightListAdapter$Holder_ViewBinding implements Unbinder {
  private RealtimeDataRightListAdapter.Holder target;

  @UiThread
  public RealtimeDataRightListAdapter$Holder_ViewBinding(RealtimeDataRightListAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws at holder creation if the row has no view with this id or it is not a RecyclerView.
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcv_child'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeDataRightListAdapter.Holder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_child = null;
  }
}
