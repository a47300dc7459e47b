/*
 * Connects Device3DImage2Activity to its layout: each constructor looks up the toolbar, line list,
 * 3D image view, charts, scroll view and several text and image views under a root view and stores
 * them in the activity's fields. Two of those views, the no-3D-image layout and the day label, are
 * also click targets routed to onViewClicked. unbind clears every field and detaches those two
 * listeners.
 */
package com.lordevo.inspection.ui.pcm.company.device_3d_image;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.lordevo.inspection.views.ScrollScale3DImageView;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class Device3DImage2Activity_ViewBinding implements Unbinder {
  private Device3DImage2Activity target;

  /**
   * Kept only so unbind can remove the click listener from the no-3D-image layout; dayView does
   * the same for the day label.
   */
  private View noImageLayoutView;

  private View dayView;

  @UiThread
  public Device3DImage2Activity_ViewBinding(Device3DImage2Activity target) {
    // Uses the window decor view as the search root, which requires the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3DImage2Activity_ViewBinding(final Device3DImage2Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcv_line = Utils.findRequiredViewAsType(source, R.id.rcv_line, "field 'rcv_line'", RecyclerView.class);
    target.ss3iv_view = Utils.findRequiredViewAsType(source, R.id.ss3iv_view, "field 'ss3iv_view'", ScrollScale3DImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", MapRelativeLayout.class);
    // Looked up as a plain View and then cast with castView, since the same view is both stored in
    // a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_no_3d_image, "field 'll_no_3d_image' and method 'onViewClicked'");
    target.ll_no_3d_image = Utils.castView(view, R.id.ll_no_3d_image, "field 'll_no_3d_image'", LinearLayout.class);
    noImageLayoutView = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.chart_hbar_c = Utils.findRequiredViewAsType(source, R.id.chart_hbar_c, "field 'chart_hbar_c'", HorizontalBarChart.class);
    target.chart_hbar_z = Utils.findRequiredViewAsType(source, R.id.chart_hbar_z, "field 'chart_hbar_z'", HorizontalBarChart.class);
    // tv_day uses the same two-step lookup as ll_no_3d_image because it too is both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time_d = Utils.findRequiredViewAsType(source, R.id.tv_time_d, "field 'tv_time_d'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.iv_xl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'iv_xl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3DImage2Activity target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so a repeat call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcv_line = null;
    target.ss3iv_view = null;
    target.ivAdd = null;
    target.rl_content = null;
    target.ll_no_3d_image = null;
    target.scrollView = null;
    target.chart_hbar_c = null;
    target.chart_hbar_z = null;
    target.tvDay = null;
    target.tv_time_d = null;
    target.tv_company_name = null;
    target.iv_xl = null;

    // Listeners are detached through the stored views because the activity keeps no field for
    // ll_no_3d_image's click wiring.
    noImageLayoutView.setOnClickListener(null);
    noImageLayoutView = null;
    dayView.setOnClickListener(null);
    dayView = null;
  }
}
