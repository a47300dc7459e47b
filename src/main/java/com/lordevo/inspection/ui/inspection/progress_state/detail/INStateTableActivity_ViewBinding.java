/*
 * Binds the activity's annotated view fields to views in a layout and routes clicks on the
 * landscape button and the plan selector to onViewClicked. Each lookup is required and fails with
 * an error naming the field if the view is missing. unbind reverses the work: it nulls every field
 * on the activity, detaches the two click listeners and marks the binding as cleared, so it may
 * run only once.
 */
package com.lordevo.inspection.ui.inspection.progress_state.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;

public class INStateTableActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private INStateTableActivity activity;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View landscapeView;

  private View planView;

  @UiThread
  public INStateTableActivity_ViewBinding(INStateTableActivity activity) {
    // Uses the window's decor view as the root for all lookups.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public INStateTableActivity_ViewBinding(final INStateTableActivity activity, View source) {
    this.activity = activity;

    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Looked up once as a plain View so the same instance both fills the field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_landscape, "field 'tvLandscape' and method 'onViewClicked'");
    activity.tvLandscape = Utils.castView(view, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
    landscapeView = view;
    // A debouncing listener ignores rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plan, "field 'llPlan' and method 'onViewClicked'");
    activity.llPlan = Utils.castView(view, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    planView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.llXT = Utils.findRequiredViewAsType(source, R.id.ll_x_t, "field 'llXT'", LinearLayout.class);
    activity.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    activity.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    activity.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
    activity.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    activity.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
    activity.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INStateTableActivity target = activity;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;
    target.tvLandscape = null;
    target.toolbar = null;
    target.tvPlan = null;
    target.llPlan = null;
    target.llXT = null;
    target.rcvTop = null;
    target.rcvRight = null;
    target.horizontalScrollview = null;
    target.rcvLeft = null;
    target.rlLeft = null;
    target.rlContent = null;

    // Clearing the listeners drops their references back to the activity.
    landscapeView.setOnClickListener(null);
    landscapeView = null;
    planView.setOnClickListener(null);
    planView = null;
  }
}
