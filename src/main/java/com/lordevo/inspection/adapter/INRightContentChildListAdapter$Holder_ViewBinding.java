/*
 * Looks up the four TextView fields of an INRightContentChildListAdapter.Holder in a row view by
 * id, and on unbind drops the holder and nulls them. Only one unbind works; a second throws
 * because target is already cleared.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INRightContentChildListAdapter$Holder_ViewBinding implements Unbinder {
  private INRightContentChildListAdapter.Holder target;

  @UiThread
  public INRightContentChildListAdapter$Holder_ViewBinding(
      INRightContentChildListAdapter.Holder target, View source) {
    this.target = target;

    // Each call throws, naming the quoted field, if the id is absent or the view is not a
    // TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INRightContentChildListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_status = null;
    target.tv_result = null;
    target.tv_time = null;
  }
}
