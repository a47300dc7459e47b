/*
 * Finds the toolbar, both radio buttons, the radio group and the pager among the activity's views,
 * stores them in its fields, and clears those fields on unbind.
 */
package com.lordevo.inspection.ui.inspection.select_plan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoOffscreenViewPager;

public class INSelectPlanActivity_ViewBinding implements Unbinder {
  private INSelectPlanActivity target;

  @UiThread
  public INSelectPlanActivity_ViewBinding(INSelectPlanActivity target) {
    // When no root view is given, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INSelectPlanActivity_ViewBinding(INSelectPlanActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so a layout that
    // drops one of these ids fails when binding instead of later on use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbCurrent = Utils.findRequiredViewAsType(source, R.id.rb_current, "field 'rbCurrent'", RadioButton.class);
    target.rbAfter = Utils.findRequiredViewAsType(source, R.id.rb_after, "field 'rbAfter'", RadioButton.class);
    target.rgCA = Utils.findRequiredViewAsType(source, R.id.rg_c_a, "field 'rgCA'", RadioGroup.class);
    target.vpPlan = Utils.findRequiredViewAsType(source, R.id.vp_plan, "field 'vpPlan'", NoOffscreenViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INSelectPlanActivity target = this.target;
    // Unbinding a second time is rejected here, after the fields were already cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rbCurrent = null;
    target.rbAfter = null;
    target.rgCA = null;
    target.vpPlan = null;
  }
}
