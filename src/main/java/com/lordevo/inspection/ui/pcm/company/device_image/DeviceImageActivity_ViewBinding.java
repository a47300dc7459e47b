/*
 * Connects DeviceImageActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the line-name row to onViewClicked through a DebouncingOnClickListener. unbind
 * reverses this by nulling the fields and removing that listener, and may run only once per
 * binding.
 */
package com.lordevo.inspection.ui.pcm.company.device_image;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.CompanyHomeImageTagLayout;

public class DeviceImageActivity_ViewBinding implements Unbinder {
  private DeviceImageActivity target;

  private View rlLineNameView;

  @UiThread
  public DeviceImageActivity_ViewBinding(DeviceImageActivity target) {
    // The one-argument form uses the window's decor view as the root, so all four ids must be
    // found inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceImageActivity_ViewBinding(final DeviceImageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    // The row is looked up once, cast for the field and kept in rlLineNameView so unbind can clear
    // its click listener.
    view = Utils.findRequiredView(source, R.id.rl_line_name, "field 'rlLineName' and method 'onViewClicked'");
    target.rlLineName = Utils.castView(view, R.id.rl_line_name, "field 'rlLineName'", RelativeLayout.class);
    rlLineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", CompanyHomeImageTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceImageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLineName = null;
    target.rlLineName = null;
    target.ivTag = null;

    rlLineNameView.setOnClickListener(null);
    rlLineNameView = null;
  }
}
