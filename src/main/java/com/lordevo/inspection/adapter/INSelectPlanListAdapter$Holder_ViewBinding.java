/*
 * Binds the plan row holder to its layout: the constructor stores the row's plan TextView and
 * check ImageView on the holder, and unbind clears both plus the target, throwing on any second
 * call.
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

public class INSelectPlanListAdapter$Holder_ViewBinding implements Unbinder {
  private INSelectPlanListAdapter.Holder target;

  @UiThread
  public INSelectPlanListAdapter$Holder_ViewBinding(INSelectPlanListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent or of the wrong view type.
    target.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INSelectPlanListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_plan = null;
    target.iv_check = null;
  }
}
