/*
 * Looks up the six views of a LineListAdapter.Holder in its row: the line name and status texts,
 * the two nested device lists, and their two empty-state texts. Unbind clears all six fields and
 * the target, and throws if it is called again.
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

public class LineListAdapter$Holder_ViewBinding implements Unbinder {
  private LineListAdapter.Holder target;

  @UiThread
  public LineListAdapter$Holder_ViewBinding(LineListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // rcv_list_c and rcv_list_z must be RecyclerViews, because LineListAdapter gives each its own
    // layout manager and adapter on every bind. Each lookup throws if the id is missing or the
    // view is of another type.
    target.rcvListC = Utils.findRequiredViewAsType(source, R.id.rcv_list_c, "field 'rcvListC'", RecyclerView.class);
    target.rcvListZ = Utils.findRequiredViewAsType(source, R.id.rcv_list_z, "field 'rcvListZ'", RecyclerView.class);
    target.tv_no_c = Utils.findRequiredViewAsType(source, R.id.tv_no_c, "field 'tv_no_c'", TextView.class);
    target.tv_no_z = Utils.findRequiredViewAsType(source, R.id.tv_no_z, "field 'tv_no_z'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_type = null;
    target.rcvListC = null;
    target.rcvListZ = null;
    target.tv_no_c = null;
    target.tv_no_z = null;
  }
}
