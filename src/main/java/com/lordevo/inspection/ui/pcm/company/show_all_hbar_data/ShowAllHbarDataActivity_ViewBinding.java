/*
 * Connects the view fields of ShowAllHbarDataActivity to the views in its layout, including the
 * single horizontal bar chart. The constructor looks up every id under a root view and casts it to
 * the field's type. The line-name and day containers get debouncing listeners that forward to
 * onViewClicked, and references to both are kept. unbind nulls each field and removes those two
 * listeners.
 */
package com.lordevo.inspection.ui.pcm.company.show_all_hbar_data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class ShowAllHbarDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null as the cleared marker.
   */
  private ShowAllHbarDataActivity target;

  /**
   * Reference kept so unbind can detach this container's listener after the activity field is
   * nulled.
   */
  private View llLineNameView;

  private View llDayView;

  @UiThread
  public ShowAllHbarDataActivity_ViewBinding(ShowAllHbarDataActivity target) {
    // The window's decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAllHbarDataActivity_ViewBinding(final ShowAllHbarDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, if the id is missing or has an unexpected
    // type.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'llLineName' and method 'onViewClicked'");
    target.llLineName = Utils.castView(view, R.id.ll_line_name, "field 'llLineName'", LinearLayout.class);
    llLineNameView = view;
    // Rapid repeat taps are dropped; onViewClicked tells the two containers apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onViewClicked'");
    target.llDay = Utils.castView(view, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    llDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_top_line = Utils.findRequiredViewAsType(source, R.id.ll_top_line, "field 'll_top_line'", LinearLayout.class);
    target.chart_hbar = Utils.findRequiredViewAsType(source, R.id.chart_hbar, "field 'chart_hbar'", HorizontalBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAllHbarDataActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.toolbar = null;
    target.tvLineName = null;
    target.llLineName = null;
    target.tvDay = null;
    target.llDay = null;
    target.ll_top_line = null;
    target.chart_hbar = null;

    // Removing the listeners releases the anonymous listeners that hold the activity.
    llLineNameView.setOnClickListener(null);
    llLineNameView = null;
    llDayView.setOnClickListener(null);
    llDayView = null;
  }
}
