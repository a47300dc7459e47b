/*
 * Connects the single name text view of a left-column row holder to the inflated row, and clears
 * it on unbind.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class RealtimeDataLeftChildListAdapter$Holder_ViewBinding implements Unbinder {
  private RealtimeDataLeftChildListAdapter.Holder target;

  @UiThread
  public RealtimeDataLeftChildListAdapter$Holder_ViewBinding(
      RealtimeDataLeftChildListAdapter.Holder target, View source) {
    this.target = target;

    // Throws at holder creation if the layout lacks this id or the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeDataLeftChildListAdapter.Holder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
