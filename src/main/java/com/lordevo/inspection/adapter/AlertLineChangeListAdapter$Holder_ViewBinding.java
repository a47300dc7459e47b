/*
 * Binds the four TextViews and two plain Views of an AlertLineChangeListAdapter.Holder by id, and
 * clears them in unbind. Because view_show and view_show_2 are looked up only as View, any widget
 * type with those ids is accepted for them.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class AlertLineChangeListAdapter$Holder_ViewBinding implements Unbinder {
  private AlertLineChangeListAdapter.Holder target;

  @UiThread
  public AlertLineChangeListAdapter$Holder_ViewBinding(AlertLineChangeListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    // findRequiredView only checks that the id is present and does no type cast.
    target.view_show = Utils.findRequiredView(source, R.id.view_show, "field 'view_show'");
    target.view_show_2 = Utils.findRequiredView(source, R.id.view_show_2, "field 'view_show_2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertLineChangeListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeated unbind into an IllegalStateException.
    this.target = null;

    target.tv_time = null;
    target.tv_content = null;
    target.tv_user = null;
    target.tv_show = null;
    target.view_show = null;
    target.view_show_2 = null;
  }
}
