/*
 * Connects the view fields of ShowAllHbarData2Activity to the views in its layout, and sends taps
 * on the line-name and day containers to its onViewClicked. The constructor finds each id under a
 * root view and casts it to the field's type. It puts a debouncing click listener on the two
 * tappable containers and keeps references to them. unbind later nulls every field and detaches
 * those two listeners.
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

public class ShowAllHbarData2Activity_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs; afterwards null marks the bindings as cleared.
   */
  private ShowAllHbarData2Activity target;

  /**
   * Kept so unbind can still reach this container to remove its listener after the activity field
   * has been nulled.
   */
  private View llLineNameView;

  private View llDayView;

  @UiThread
  public ShowAllHbarData2Activity_ViewBinding(ShowAllHbarData2Activity target) {
    // Uses the decor view as the root, so the lookups search the whole window, and the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAllHbarData2Activity_ViewBinding(final ShowAllHbarData2Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field description if the id is absent or of another
    // type, so a binding never leaves a field null.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'llLineName' and method 'onViewClicked'");
    target.llLineName = Utils.castView(view, R.id.ll_line_name, "field 'llLineName'", LinearLayout.class);
    llLineNameView = view;
    // Both containers forward to the same onViewClicked, which tells them apart by view id; the
    // debouncing listener drops rapid repeat taps.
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
    target.chart_hbar_c = Utils.findRequiredViewAsType(source, R.id.chart_hbar_c, "field 'chart_hbar_c'", HorizontalBarChart.class);
    target.chart_hbar_z = Utils.findRequiredViewAsType(source, R.id.chart_hbar_z, "field 'chart_hbar_z'", HorizontalBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAllHbarData2Activity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.toolbar = null;
    target.tvLineName = null;
    target.llLineName = null;
    target.tvDay = null;
    target.llDay = null;
    target.ll_top_line = null;
    target.chart_hbar_c = null;
    target.chart_hbar_z = null;

    // Clearing the listeners stops these views from keeping the anonymous listeners, which
    // reference the activity.
    llLineNameView.setOnClickListener(null);
    llLineNameView = null;
    llDayView.setOnClickListener(null);
    llDayView = null;
  }
}
