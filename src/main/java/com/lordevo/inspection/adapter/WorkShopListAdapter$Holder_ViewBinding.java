/*
 * Fills the tv_ws_name, rcv_device, rl_work and rcv_line fields of WorkShopListAdapter.Holder from
 * a row view, and sets all four back to null on unbind. Binding and unbinding follow the same
 * one-time rule as the other holder bindings: a second unbind throws.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class WorkShopListAdapter$Holder_ViewBinding implements Unbinder {
  private WorkShopListAdapter.Holder holder;

  @UiThread
  public WorkShopListAdapter$Holder_ViewBinding(WorkShopListAdapter.Holder holder, View view) {
    this.holder = holder;
    holder.tv_ws_name = Utils.findRequiredViewAsType(view, R.id.tv_ws_name, "field 'tv_ws_name'", TextView.class);
    // The view with this id must be a RecyclerView; a missing view or one of another type makes
    // the lookup throw with the field name in the message.
    holder.rcv_device = Utils.findRequiredViewAsType(view, R.id.rcv_device, "field 'rcv_device'", RecyclerView.class);
    holder.rl_work = Utils.findRequiredViewAsType(view, R.id.rl_work, "field 'rl_work'", RelativeLayout.class);
    holder.rcv_line = Utils.findRequiredViewAsType(view, R.id.rcv_line, "field 'rcv_line'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkShopListAdapter.Holder holder = this.holder;
    // Throws when unbind runs again after the holder reference was already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_ws_name = null;
    holder.rcv_device = null;
    holder.rl_work = null;
    holder.rcv_line = null;
  }
}
