/*
 * Connects the value text and the divider view of a key/value row holder to the inflated row, and
 * clears both on unbind.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class RealtimeDataTopOrRightChildListAdapter$Holder_ViewBinding implements Unbinder {
  private RealtimeDataTopOrRightChildListAdapter.Holder target;

  @UiThread
  public RealtimeDataTopOrRightChildListAdapter$Holder_ViewBinding(
      RealtimeDataTopOrRightChildListAdapter.Holder target, View source) {
    this.target = target;

    // Throws at holder creation if the view is missing or not a TextView.
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    // Looked up without a type check because the field is a plain View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeDataTopOrRightChildListAdapter.Holder target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
    target.view_line = null;
  }
}
