/*
 * Wires an INPlan2Fragment's views from a given root view into its fields and routes taps on the
 * member-info icon to the fragment's onViewClicked. unbind later nulls those fields and detaches
 * the listener, and it may run only once per binding.
 */
package com.lordevo.inspection.ui.inspection.main.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoOffscreenViewPager;

public class INPlan2Fragment_ViewBinding implements Unbinder {
  private INPlan2Fragment target;

  /**
   * The view is kept here so that unbind can still remove its click listener after
   * target.ivInMemberInfo has been nulled.
   */
  private View ivInMemberInfoView;

  @UiThread
  public INPlan2Fragment_ViewBinding(final INPlan2Fragment target, View source) {
    this.target = target;

    View view;
    // This lookup throws if the id is missing from source, and the error text names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.iv_in_member_info, "field 'ivInMemberInfo' and method 'onViewClicked'");
    target.ivInMemberInfo = Utils.castView(view, R.id.iv_in_member_info, "field 'ivInMemberInfo'", ImageView.class);
    ivInMemberInfoView = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp_plan = Utils.findRequiredViewAsType(source, R.id.vp_plan, "field 'vp_plan'", NoOffscreenViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlan2Fragment target = this.target;
    // Clearing target below makes a second unbind call fail here instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInMemberInfo = null;
    target.toolbar = null;
    target.tv_title = null;
    target.vp_plan = null;

    ivInMemberInfoView.setOnClickListener(null);
    ivInMemberInfoView = null;
  }
}
