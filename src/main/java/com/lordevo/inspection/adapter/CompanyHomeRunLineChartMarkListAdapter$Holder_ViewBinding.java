/*
 * Connects a chart-mark Holder's name text and check image fields to views found in an item
 * layout, and clears them again on unbind. The constructor looks up each field by id inside
 * source. unbind releases this object's hold on the Holder.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class CompanyHomeRunLineChartMarkListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; null once unbind has run.
   */
  private CompanyHomeRunLineChartMarkListAdapter.Holder target;

  @UiThread
  public CompanyHomeRunLineChartMarkListAdapter$Holder_ViewBinding(
      CompanyHomeRunLineChartMarkListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomeRunLineChartMarkListAdapter.Holder target = this.target;
    // A second unbind on the same object throws here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_check = null;
  }
}
