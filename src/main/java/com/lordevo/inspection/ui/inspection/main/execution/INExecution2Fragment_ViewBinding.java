/*
 * Finds the fragment's views by id in the inflated layout, sends clicks on three of them to
 * onViewClicked, and undoes all of this in unbind. A required lookup throws when a view is missing
 * or has the wrong type, and its message quotes the field or method name. Each click listener is a
 * debouncing listener, so rapid repeat clicks are filtered before they reach the fragment. unbind
 * nulls every bound field and removes the listeners, and the fragment's timer tick catches the
 * NullPointerException that later view access can raise.
 */
package com.lordevo.inspection.ui.inspection.main.execution;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvabex.baselib.views.ShadowLayout;

public class INExecution2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private INExecution2Fragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View ivInMemberInfoView;
  private View llStartView;
  private View llCurrentPlanView;

  @UiThread
  public INExecution2Fragment_ViewBinding(INExecution2Fragment target, View source) {
    this.target = target;

    View view;
    // Looks up the view first and casts it separately, because the same view serves as both a
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_in_member_info, "field 'ivInMemberInfo' and method 'onViewClicked'");
    target.ivInMemberInfo = Utils.castView(view, R.id.iv_in_member_info, "field 'ivInMemberInfo'", ImageView.class);
    ivInMemberInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tv_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tv_plan_time'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_plan_dep = Utils.findRequiredViewAsType(source, R.id.tv_plan_dep, "field 'tv_plan_dep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shadowlayout = Utils.findRequiredViewAsType(source, R.id.shadowlayout, "field 'shadowlayout'", ShadowLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_current_plan = Utils.findRequiredViewAsType(source, R.id.tv_current_plan, "field 'tv_current_plan'", TextView.class);
    target.tv_plan_num = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tv_plan_num'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // This view has no field; only its click is bound, and it is the plan-selection case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_current_plan, "method 'onViewClicked'");
    llCurrentPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws on a second call, because the first call cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    INExecution2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, which is why its tick checks tvTime and
    // catches NullPointerException.
    target.ivInMemberInfo = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvTime = null;
    target.tvStart = null;
    target.tv_plan_time = null;
    target.tv_day = null;
    target.tv_plan_dep = null;
    target.llStart = null;
    target.shadowlayout = null;
    target.ll_content = null;
    target.tv_current_plan = null;
    target.tv_plan_num = null;
    target.refreshlayout = null;

    // The listeners are removed from the views themselves, since each one captures target and
    // would otherwise keep it reachable from the views.
    ivInMemberInfoView.setOnClickListener(null);
    ivInMemberInfoView = null;
    llStartView.setOnClickListener(null);
    llStartView = null;
    llCurrentPlanView.setOnClickListener(null);
    llCurrentPlanView = null;
  }
}
