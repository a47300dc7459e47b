/*
 * Connects AlertCountCompanyActivity's annotated fields to views found under a source view, and
 * routes clicks on the area, time and sort rows to onViewClicked. Every lookup is required, so
 * each id must exist under the source. unbind() clears the fields and the three click listeners,
 * and may run only once.
 */
package com.lordevo.inspection.ui.pcm.epb.alert_count;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AlertCountCompanyActivity_ViewBinding implements Unbinder {
  private AlertCountCompanyActivity target;

  /**
   * The three clickable rows are kept so unbind() can remove their listeners.
   */
  private View areaView;

  private View timeView;

  private View sortView;

  @UiThread
  public AlertCountCompanyActivity_ViewBinding(AlertCountCompanyActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertCountCompanyActivity_ViewBinding(final AlertCountCompanyActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivDown1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'ivDown1'", ImageView.class);
    // Each row is looked up once, cast into its field and given a listener. The listener passes
    // the clicked view to onViewClicked, which switches on the view's id.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUpLow = Utils.findRequiredViewAsType(source, R.id.tv_up_low, "field 'tvUpLow'", TextView.class);
    target.ivDown3 = Utils.findRequiredViewAsType(source, R.id.iv_down3, "field 'ivDown3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_up_low, "field 'llUpLow' and method 'onViewClicked'");
    target.llUpLow = Utils.castView(view, R.id.ll_up_low, "field 'llUpLow'", LinearLayout.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertCountCompanyActivity target = this.target;
    // A second unbind() throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvArea = null;
    target.ivDown1 = null;
    target.llArea = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.llTime = null;
    target.tvUpLow = null;
    target.ivDown3 = null;
    target.llUpLow = null;
    target.rcvList = null;
    target.refreshlayout = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // activity.
    areaView.setOnClickListener(null);
    areaView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
