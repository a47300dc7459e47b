/*
 * Binds the eight row views of an alert list Holder from a source view and clears them again. The
 * constructor looks up each id under source with Butter Knife's Utils, which throws when a view is
 * absent or, for the typed lookups, is of another class, so the row layout must hold every id.
 * unbind is meant to be called once, after the binding.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class CompanyAlertListAdapter$Holder_ViewBinding implements Unbinder {
  private CompanyAlertListAdapter.Holder target;

  @UiThread
  public CompanyAlertListAdapter$Holder_ViewBinding(CompanyAlertListAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    // The field is typed as a plain View, so the untyped lookup is enough here.
    target.view_state_point = Utils.findRequiredView(source, R.id.view_state_point, "field 'view_state_point'");
    target.tv_start_info = Utils.findRequiredViewAsType(source, R.id.tv_start_info, "field 'tv_start_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAlertListAdapter.Holder target = this.target;
    // target is nulled before the fields, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_info = null;
    target.tv_time = null;
    target.tv_state = null;
    target.ll_bg = null;
    target.ll_state = null;
    target.view_state_point = null;
    target.tv_start_info = null;
  }
}
