/*
 * Fills the single name field of a line-list Holder from an item layout's tv_name view, and sets
 * it back to null on unbind.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class CompanyHomeRunLineListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by the first unbind call.
   */
  private CompanyHomeRunLineListAdapter.Holder target;

  @UiThread
  public CompanyHomeRunLineListAdapter$Holder_ViewBinding(CompanyHomeRunLineListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomeRunLineListAdapter.Holder target = this.target;
    // Calling unbind twice on the same object throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
