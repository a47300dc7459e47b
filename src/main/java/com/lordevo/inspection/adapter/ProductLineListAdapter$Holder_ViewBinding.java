/*
 * Looks up the line-name text and the nested device list of a production-line row when its holder
 * binds, and clears both on unbind.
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

/**
 * Finds each view of a ProductLineListAdapter.Holder by id and drops the references on unbind.
 */
public class ProductLineListAdapter$Holder_ViewBinding implements Unbinder {
  private ProductLineListAdapter.Holder target;

  @UiThread
  public ProductLineListAdapter$Holder_ViewBinding(ProductLineListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Each lookup throws, naming its field, if the layout lacks the id or the view has another
    // type.
    target.rcv_device = Utils.findRequiredViewAsType(source, R.id.rcv_device, "field 'rcv_device'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductLineListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of running again.
    this.target = null;

    target.tv_name = null;
    target.rcv_device = null;
  }
}
