/*
 * Wires the landscape detail screen's eight annotated view fields to views found by id under a
 * root view, and clears them again on unbind. Each lookup is required and typed, so a missing id
 * or a wrong view class fails inside the constructor, before the activity code touches the field.
 * One binding instance serves one target and can be unbound once.
 */
package com.lordevo.inspection.ui.inspection.log_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;

public class LandscapeMonthLogDetailActivity_ViewBinding implements Unbinder {
  private LandscapeMonthLogDetailActivity target;

  @UiThread
  public LandscapeMonthLogDetailActivity_ViewBinding(LandscapeMonthLogDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeMonthLogDetailActivity_ViewBinding(LandscapeMonthLogDetailActivity target,
      View source) {
    this.target = target;

    // Lookups run in field order. The first missing or mistyped view throws, and the remaining
    // fields stay unassigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeMonthLogDetailActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, which marks this binding as
    // spent.
    this.target = null;

    target.toolbar = null;
    target.rcvRight = null;
    target.horizontalScrollview = null;
    target.rcvLeft = null;
    target.ll_top = null;
    target.tv_title = null;
    target.rlLeft = null;
    target.rlContent = null;
  }
}
