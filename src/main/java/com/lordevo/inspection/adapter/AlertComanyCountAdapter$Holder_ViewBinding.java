/*
 * Wires the five TextView fields of an AlertComanyCountAdapter.Holder to views found by id in its
 * row layout, and clears them again in unbind. The constructor has to run before the holder's
 * fields are read, and unbind can succeed only once per binding.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class AlertComanyCountAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it back to null so that a second unbind call can
   * be detected.
   */
  private AlertComanyCountAdapter.Holder target;

  @UiThread
  public AlertComanyCountAdapter$Holder_ViewBinding(AlertComanyCountAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertComanyCountAdapter.Holder target = this.target;
    // A second call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_position = null;
    target.tv_area = null;
    target.tv_count = null;
    target.tv_zs = null;
  }
}
