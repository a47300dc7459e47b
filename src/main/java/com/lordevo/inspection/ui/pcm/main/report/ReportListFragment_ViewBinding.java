/*
 * Binds the report list fragment's view fields to views found in the source layout and routes taps
 * on two views to the fragment's onViewClicked. Each required lookup fails at bind time if its id
 * is missing or has the wrong type. unbind clears those fields and click listeners and may be
 * called only once.
 */
package com.lordevo.inspection.ui.pcm.main.report;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoOffscreenViewPager;

public class ReportListFragment_ViewBinding implements Unbinder {
  private ReportListFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners; the member info
   * view has no field on the fragment.
   */
  private View tvToReportView;

  private View memberInfoView;

  @UiThread
  public ReportListFragment_ViewBinding(final ReportListFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent or the
    // view is not a RadioButton.
    target.rbErrReport = Utils.findRequiredViewAsType(source, R.id.rb_err_report, "field 'rbErrReport'", RadioButton.class);
    target.rbAdvanceReport = Utils.findRequiredViewAsType(source, R.id.rb_advance_report, "field 'rbAdvanceReport'", RadioButton.class);
    target.rgReportEA = Utils.findRequiredViewAsType(source, R.id.rg_report_e_a, "field 'rgReportEA'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_report, "field 'tvToReport' and method 'onViewClicked'");
    target.tvToReport = Utils.castView(view, R.id.tv_to_report, "field 'tvToReport'", TextView.class);
    tvToReportView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vpCompanyReport = Utils.findRequiredViewAsType(source, R.id.vp_company_report, "field 'vpCompanyReport'", NoOffscreenViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_report_member_info, "method 'onViewClicked'");
    memberInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbErrReport = null;
    target.rbAdvanceReport = null;
    target.rgReportEA = null;
    target.tvToReport = null;
    target.vpCompanyReport = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    tvToReportView.setOnClickListener(null);
    tvToReportView = null;
    memberInfoView.setOnClickListener(null);
    memberInfoView = null;
  }
}
