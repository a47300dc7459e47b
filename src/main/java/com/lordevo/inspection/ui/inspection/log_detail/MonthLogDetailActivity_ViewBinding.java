/*
 * Binds the portrait month log screen's eight annotated view fields and the landscape button's
 * click handler by id under a root view, and undoes both on unbind. Every lookup is required, so a
 * missing id or a wrong type throws during construction. The button's view is kept in its own
 * field so unbind can remove the listener it set. unbind may run once for each instance.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;

public class MonthLogDetailActivity_ViewBinding implements Unbinder {
  private MonthLogDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this exact view.
   */
  private View landscapeView;

  @UiThread
  public MonthLogDetailActivity_ViewBinding(MonthLogDetailActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthLogDetailActivity_ViewBinding(final MonthLogDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The button is looked up as a plain View because only its click matters here. The description
    // string names the method it drives.
    view = Utils.findRequiredView(source, R.id.tv_landscape, "method 'onViewClicked'");
    landscapeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the
    // landscape screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthLogDetailActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvRight = null;
    target.horizontalScrollview = null;
    target.rcvLeft = null;
    target.ll_top = null;
    target.tv_title = null;
    target.rlLeft = null;
    target.rlContent = null;

    // The listener is removed before the reference is dropped. Otherwise the view would still hold
    // the lambda and, through it, the activity.
    landscapeView.setOnClickListener(null);
    landscapeView = null;
  }
}
