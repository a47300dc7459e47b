/*
 * Butter Knife binding that assigns the activity's toolbar, list and title fields from the source
 * view, which defaults to the window's decor view. findRequiredViewAsType fails when an id is
 * missing or of another type. unbind nulls the three fields and the stored target, and a second
 * call throws IllegalStateException. No click listeners are bound here.
 */
package com.lordevo.inspection.ui.common.select_industry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class SelectIndustryActivity_ViewBinding implements Unbinder {
  private SelectIndustryActivity target;

  @UiThread
  public SelectIndustryActivity_ViewBinding(SelectIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIndustryActivity_ViewBinding(SelectIndustryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the fields are reset.
    this.target = null;

    target.toolbar = null;
    target.rcv_list = null;
    target.tv_title = null;
  }
}
