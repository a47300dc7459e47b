/*
 * Assigns a CommonCodeSingleCheckAdapter.Holder's name and check-mark views from its row, and
 * clears both on unbind. ButterKnife.bind in the Holder's constructor creates it.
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

/**
 * Finds each view of a CommonCodeSingleCheckAdapter.Holder by id and drops the references on unbind.
 */
public class CommonCodeSingleCheckAdapter$Holder_ViewBinding implements Unbinder {
  private CommonCodeSingleCheckAdapter.Holder target;

  @UiThread
  public CommonCodeSingleCheckAdapter$Holder_ViewBinding(CommonCodeSingleCheckAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name if the id is missing
    // from the row or the view has another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCodeSingleCheckAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so a second unbind fails at the check above.
    this.target = null;

    target.tv_name = null;
    target.iv_check = null;
  }
}
