/*
 * Fills the name text and check icon fields of an INSingleCheckAdapter.Holder from its row view,
 * and clears them again on unbind. Unbind drops its target reference first, so it can run only
 * once per binding.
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

public class INSingleCheckAdapter$Holder_ViewBinding implements Unbinder {
  private INSingleCheckAdapter.Holder target;

  @UiThread
  public INSingleCheckAdapter$Holder_ViewBinding(INSingleCheckAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks either id or holds a view of another
    // type, so a layout change must keep tv_name as a TextView and iv_check as an ImageView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INSingleCheckAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_check = null;
  }
}
