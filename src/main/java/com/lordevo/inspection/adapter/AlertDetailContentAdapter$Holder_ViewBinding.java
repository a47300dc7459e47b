/*
 * Looks up the content TextView and the divider ImageView of an AlertDetailContentAdapter.Holder
 * by id on construction, and nulls both again in unbind.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class AlertDetailContentAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AlertDetailContentAdapter.Holder target;

  @UiThread
  public AlertDetailContentAdapter$Holder_ViewBinding(AlertDetailContentAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The divider is looked up as an ImageView, so the layout view with that id must be one.
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDetailContentAdapter.Holder target = this.target;
    // Guards against a repeated unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.iv_line = null;
  }
}
