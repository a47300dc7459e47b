/*
 * Binds the views of the run-line screen's layout into fields of LandscapeRunLineActivity and
 * routes clicks on the time selector and the back icon to its onViewClicked handler. The
 * constructor finds each required view in the source tree, casts it and assigns it to the
 * activity. It keeps the two clickable views so their listeners can be detached later. unbind
 * clears the activity's fields and those listeners and may run only once, as a second call throws.
 */
package com.lordevo.inspection.ui.pcm.company.landscape_run_line;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.github.mikephil.charting.charts.LineChart;

public class LandscapeRunLineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private LandscapeRunLineActivity target;

  /**
   * Held only so unbind can remove the click listener from the time selector.
   */
  private View viewRunSelectTime;

  private View viewBack;

  @UiThread
  public LandscapeRunLineActivity_ViewBinding(LandscapeRunLineActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeRunLineActivity_ViewBinding(final LandscapeRunLineActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view found is not of the given class, so
    // the layout and these fields must stay in step.
    target.mrl_chart = Utils.findRequiredViewAsType(source, R.id.mrl_chart, "field 'mrl_chart'", MapRelativeLayout.class);
    target.mrl_chart_c = Utils.findRequiredViewAsType(source, R.id.mrl_chart_c, "field 'mrl_chart_c'", MapRelativeLayout.class);
    target.rcv_run_line_list = Utils.findRequiredViewAsType(source, R.id.rcv_run_line_list, "field 'rcv_run_line_list'", RecyclerView.class);
    target.rcv_run_c_mark = Utils.findRequiredViewAsType(source, R.id.rcv_run_c_mark, "field 'rcv_run_c_mark'", RecyclerView.class);
    target.rcv_run_z_mark = Utils.findRequiredViewAsType(source, R.id.rcv_run_z_mark, "field 'rcv_run_z_mark'", RecyclerView.class);
    // Found as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_run_select_time, "field 'tvLineSelectTime' and method 'onViewClicked'");
    target.tvLineSelectTime = Utils.castView(view, R.id.tv_run_select_time, "field 'tvLineSelectTime'", TextView.class);
    viewRunSelectTime = view;
    // The debouncing listener drops taps that follow a previous one too closely, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
    target.chartLineC = Utils.findRequiredViewAsType(source, R.id.chart_line_c, "field 'chartLineC'", LineChart.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ll_chart_line_c_mark = Utils.findRequiredViewAsType(source, R.id.ll_chart_line_c_mark, "field 'll_chart_line_c_mark'", LinearLayout.class);
    target.ll_chart_line_z_mark = Utils.findRequiredViewAsType(source, R.id.ll_chart_line_z_mark, "field 'll_chart_line_z_mark'", LinearLayout.class);
    target.tv_chart_line_c_mark_content = Utils.findRequiredViewAsType(source, R.id.tv_chart_line_c_mark_content, "field 'tv_chart_line_c_mark_content'", TextView.class);
    target.tv_chart_line_z_mark_content = Utils.findRequiredViewAsType(source, R.id.tv_chart_line_z_mark_content, "field 'tv_chart_line_z_mark_content'", TextView.class);
    // The back icon has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeRunLineActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrl_chart = null;
    target.mrl_chart_c = null;
    target.rcv_run_line_list = null;
    target.rcv_run_c_mark = null;
    target.rcv_run_z_mark = null;
    target.tvLineSelectTime = null;
    target.chartLine = null;
    target.chartLineC = null;
    target.scrollView = null;
    target.ll_chart_line_c_mark = null;
    target.ll_chart_line_z_mark = null;
    target.tv_chart_line_c_mark_content = null;
    target.tv_chart_line_z_mark_content = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    viewRunSelectTime.setOnClickListener(null);
    viewRunSelectTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
