/*
 * Stores the rank, name, area and count views of an EPBHomeCompanyListAdapter.Holder, found by id
 * in its row, and clears them on unbind. ButterKnife.bind in the Holder's constructor creates it,
 * and only one unbind is allowed.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

/**
 * Finds each view of a EPBHomeCompanyListAdapter.Holder by id and drops the references on unbind.
 */
public class EPBHomeCompanyListAdapter$Holder_ViewBinding implements Unbinder {
  private EPBHomeCompanyListAdapter.Holder target;

  @UiThread
  public EPBHomeCompanyListAdapter$Holder_ViewBinding(EPBHomeCompanyListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name when the id is missing
    // or the view is not a TextView, so the row layout must hold all four ids.
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPBHomeCompanyListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_position = null;
    target.tv_name = null;
    target.tv_area = null;
    target.tv_num = null;
  }
}
