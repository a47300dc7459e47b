/*
 * Connects MaintainToDoActivity's annotated fields to views in its layout and wires clicks on the
 * ll_start area to onViewClicked(). The constructor must run after the content view is set, since
 * each lookup throws on a missing id or a wrong type. unbind clears the fields and the one
 * listener and may be called only once.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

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
import com.norvabex.baselib.views.ShadowLayout;

public class MaintainToDoActivity_ViewBinding implements Unbinder {
  private MaintainToDoActivity target;

  /**
   * Kept so unbind can remove the click listener, which captures the target.
   */
  private View llStartClickView;

  @UiThread
  public MaintainToDoActivity_ViewBinding(MaintainToDoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainToDoActivity_ViewBinding(final MaintainToDoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.shadowlayout = Utils.findRequiredViewAsType(source, R.id.shadowlayout, "field 'shadowlayout'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainToDoActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTime = null;
    target.tvCurrentTime = null;
    target.tvStart = null;
    target.tv_type = null;
    target.tv_device_name = null;
    target.llStart = null;
    target.shadowlayout = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    llStartClickView.setOnClickListener(null);
    llStartClickView = null;
  }
}
