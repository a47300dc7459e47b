/*
 * Wires SelectSysActivity's three view fields and its two click handlers to the views of the
 * layout. The constructor looks up each required view by id, and unbind reverses that work.
 */
package com.lordevo.inspection.ui.common.select_sys;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class SelectSysActivity_ViewBinding implements Unbinder {
  private SelectSysActivity target;

  private View cardYdView;

  private View cardXjView;

  @UiThread
  public SelectSysActivity_ViewBinding(SelectSysActivity target) {
    // With no view given, the activity's window decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSysActivity_ViewBinding(final SelectSysActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups, so a missing id or a view of the wrong type fails at bind time
    // rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivXjYd = Utils.findRequiredViewAsType(source, R.id.iv_xj_yd, "field 'ivXjYd'", ImageView.class);
    target.ivXjDq = Utils.findRequiredViewAsType(source, R.id.iv_xj_dq, "field 'ivXjDq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_yd, "method 'onViewClicked'");
    cardYdView = view;
    // Both cards share one onViewClicked handler and are told apart by view id. The debouncing
    // listener drops clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_xj, "method 'onViewClicked'");
    cardXjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSysActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivXjYd = null;
    target.ivXjDq = null;

    // Removing the listeners stops the cards from calling back into an activity that has been
    // released.
    cardYdView.setOnClickListener(null);
    cardYdView = null;
    cardXjView.setOnClickListener(null);
    cardXjView = null;
  }
}
